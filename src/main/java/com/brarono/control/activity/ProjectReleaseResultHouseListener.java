/*
 * Opens MyHouseReleaseF and then finishes ProjectReleaseResult. The result screen leaves the back
 * stack, so going back from the new screen skips it.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * 
 * @category 房产管理按钮监听器
 *
 */

class ProjectReleaseResultHouseListener implements View.OnClickListener {
	
	/**
	 * 属主
	 */
	final ProjectReleaseResult activity;
	
	ProjectReleaseResultHouseListener(ProjectReleaseResult activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyHouseReleaseF.class);
		activity.startActivity(intent);
		activity.finish();
	}
	
}
