/*
 * Opens ProjectBrowse with the owner's entity under the extra key pre. entity is read at click
 * time, so it carries whatever the owner holds then.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * 
 * @category 查看按钮监听器
 *
 */

class ProjectReleaseBrowseListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final ProjectReleaseActivity activity;

	ProjectReleaseBrowseListener(ProjectReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getBaseContext(),
				ProjectBrowse.class);
		intent.putExtra("pre", activity.entity);
		activity.startActivity(intent);
	}

}
