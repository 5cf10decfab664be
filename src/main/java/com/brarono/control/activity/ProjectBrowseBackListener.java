/*
 * Back-button listener: a click finishes the owning ProjectBrowse screen, and the listener keeps
 * no other state.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 
 * @category 返回按钮监听器
 *
 */

class ProjectBrowseBackListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final ProjectBrowse activity;

	ProjectBrowseBackListener(ProjectBrowse activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
