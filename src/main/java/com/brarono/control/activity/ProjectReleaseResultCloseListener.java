/*
 * Close button for ProjectReleaseResult. Any click finishes the activity and returns to the screen
 * below it.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 
 * @category 关闭按钮监听器
 *
 */

class ProjectReleaseResultCloseListener implements View.OnClickListener {
	
	/**
	 * 属主
	 */
	final ProjectReleaseResult activity;
	
	ProjectReleaseResultCloseListener(ProjectReleaseResult activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
