/*
 * Click listener that finishes the CheapRoomActivity passed in, closing the list screen.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 点击事件：结束当前页面
 */
class CheapRoomFinishListener implements View.OnClickListener {

	final CheapRoomActivity activity;
	
	CheapRoomFinishListener(CheapRoomActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
