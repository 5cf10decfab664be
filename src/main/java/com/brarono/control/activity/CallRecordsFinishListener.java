/*
 * Click listener that finishes the CallRecordsActivity given to its constructor.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 点击事件监听实现类：销毁当前Activity
 */
class CallRecordsFinishListener implements View.OnClickListener {
	final CallRecordsActivity activity;
	
	CallRecordsFinishListener(CallRecordsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
