/*
 * Starts a call to the consultant of one list row. The consultant is fixed when the listener is
 * built, and a click passes its phone and extension to the call-confirmation helper, with the
 * adapter's activity as context.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.HouseConsultant;
import com.brarono.tools.AppUtil;

class ConsultantCallClickListener implements View.OnClickListener
{
	final ConsultantListActivity.ConsultantAdapter adapter;
    final HouseConsultant consultant;
    ConsultantCallClickListener(ConsultantListActivity.ConsultantAdapter a_,HouseConsultant consultant)
    {
    	adapter=a_;
    	this.consultant=consultant;
    }
	@Override
	public void onClick(View v)
	{
		AppUtil.confirmCall(consultant.getPhone(), consultant.getTelExtra(), adapter.activity);
	}
}
