/*
 * On any click of the view it is set on, calls PicShowNewActivity.showHouseDialog without checking
 * which view it was.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 
 * @category 图集动作监听器
 *
 */

class PicShowActionListener implements View.OnClickListener {

	/**
	 * 属主
	 */
	final PicShowNewActivity activity;
	
	PicShowActionListener(PicShowNewActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showHouseDialog();
	}

}
