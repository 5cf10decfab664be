/*
 * Closes the owning PicShowNewActivity by calling finish on any click of the view it listens to.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 
 * @category 图集图片列表关闭按钮监听器
 *
 */

class PicShowCloseListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final PicShowNewActivity activity;
	
	PicShowCloseListener(PicShowNewActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
