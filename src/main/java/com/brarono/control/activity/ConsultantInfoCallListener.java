/*
 * Call button on the consultant detail screen. It reads the activity's consultant at click time
 * and hands its phone and extension to the call-confirmation helper.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.tools.AppUtil;

class ConsultantInfoCallListener implements View.OnClickListener {
	final ConsultantInfoActivity activity;

	ConsultantInfoCallListener(ConsultantInfoActivity a_) {
		activity = a_;
	}

	@Override
	public void onClick(View v) {
		AppUtil.confirmCall(activity.consultant.getPhone(), activity.consultant.getTelExtra(),
				activity);
	}
}
