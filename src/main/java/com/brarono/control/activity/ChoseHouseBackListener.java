/*
 * Click listener for the back control that finishes ChoseHouseActivity4.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 返回上一层界面的点击事件监听
 */
class ChoseHouseBackListener implements View.OnClickListener {

	final ChoseHouseActivity4 activity;
	
	ChoseHouseBackListener(ChoseHouseActivity4 activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
