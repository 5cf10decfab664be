/*
 * Back button on the consultant detail screen: a click finishes the activity and returns to the
 * previous screen.
 */
package com.brarono.control.activity;

import android.view.View;

class ConsultantInfoBackListener implements View.OnClickListener
{
	final ConsultantInfoActivity activity;	
	ConsultantInfoBackListener(ConsultantInfoActivity a_)
	{
		activity=a_;
	}
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
