/*
 * On click, starts BBSandAActivity and then MyBBSandAActivity from ProjectApplySuccessActivity.
 * The owner itself is not finished.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * 
 * @category 跳转按钮监听器
 *
 */

class ProjectApplySuccessNavListener implements View.OnClickListener {
	
	/**
	 * 属主
	 */
	final ProjectApplySuccessActivity activity;
	
	ProjectApplySuccessNavListener(ProjectApplySuccessActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent moreI = new Intent(activity.getBaseContext(),
				BBSandAActivity.class);
		// Both starts are issued in this order, so MyBBSandAActivity is launched last and normally
		// sits above BBSandAActivity.
		activity.startActivity(moreI);
		Intent myI = new Intent(activity.getBaseContext(),
				MyBBSandAActivity.class);
		activity.startActivity(myI);
	}

}
