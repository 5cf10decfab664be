/*
 * Click listener that finishes the ChoseHouseShowPic screen given to its constructor.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 点击事件监听类，退出当前Activity
 */
class ChoseHouseShowPicFinishListener implements View.OnClickListener {
	
	final ChoseHouseShowPic activity;
	
	ChoseHouseShowPicFinishListener(ChoseHouseShowPic activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
