/*
 * Starts ProjectBrowse with the owner's release put under the key pre. release is read when the
 * click happens, not when the listener is built.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * 
 * @category  查看按钮监听器
 *
 */

class ProjectReleaseMoreBrowseListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final ProjectReleaseMore activity;

	ProjectReleaseMoreBrowseListener(ProjectReleaseMore activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getBaseContext(),
				ProjectBrowse.class);
		intent.putExtra("pre", activity.release);
		activity.startActivity(intent);
	}

}
