/*
 * Click listener for the close control; like the back listener, it just finishes
 * ChoseHouseActivity4.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 关闭按钮的点击事件实现类
 */
class ChoseHouseCloseListener implements View.OnClickListener {

	final ChoseHouseActivity4 activity;
	
	ChoseHouseCloseListener(ChoseHouseActivity4 activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
