package com.brarono.control.activity;

import android.view.View;

/**
 * 
 * @category 返回按钮监听器
 *
 */

class MoreBackClickListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final ProjectReleaseMore activity;

	MoreBackClickListener(ProjectReleaseMore activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaves without a result, so the edits made here are dropped; only OK hands them back.
		activity.finish();
	}

}
