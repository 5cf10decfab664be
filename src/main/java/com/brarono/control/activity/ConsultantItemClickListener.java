/*
 * Opens the detail screen for a tapped consultant row, passing the row's house id and the
 * consultant object as extras. The row position indexes the activity's consultants array directly,
 * so the list and the array must stay in the same order.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseConsultant;

class ConsultantItemClickListener implements AdapterView.OnItemClickListener
{
	final ConsultantListActivity activity;
	ConsultantItemClickListener(ConsultantListActivity a_)
	{
		activity=a_;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		Intent intent=new Intent(activity.getBaseContext(),ConsultantInfoActivity.class);
		intent.putExtra("houseId", ((HouseConsultant)activity.consultants[position]).getHouseId());
		intent.putExtra("userId", ((HouseConsultant)activity.consultants[position]));
		activity.startActivity(intent);
	}
}
