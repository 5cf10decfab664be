/*
 * Back button on the consultant list: a click finishes the activity and returns to the previous
 * screen.
 */
package com.brarono.control.activity;

import android.view.View;

class ConsultantListBackListener implements View.OnClickListener
{
	final ConsultantListActivity activity;
	ConsultantListBackListener(ConsultantListActivity a_)
	{
		activity=a_;
	}
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
