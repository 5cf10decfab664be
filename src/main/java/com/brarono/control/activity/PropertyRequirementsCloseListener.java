/*
 * Ends PropertyRequirementsActivity by calling finish whenever its view is clicked. The clicked
 * view is not examined.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 
 * @category 关闭按钮监听器
 *
 */

class PropertyRequirementsCloseListener implements View.OnClickListener {
	
	/**
	 * 属主
	 */
	final PropertyRequirementsActivity activity;
	
	PropertyRequirementsCloseListener(PropertyRequirementsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
