/*
 * Click listener that closes the CityChose screen by calling finish.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 关闭当前Activity的监听器
 */
class CityChoseFinishListener implements View.OnClickListener {

	final CityChose activity;
	
	CityChoseFinishListener(CityChose activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
