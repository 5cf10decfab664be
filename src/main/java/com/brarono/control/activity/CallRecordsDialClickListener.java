/*
 * Click listener for call record rows: shows a short toast, then passes a fixed number to
 * AppUtil.dialNumber with the list's activity as context.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.Toast;

import com.brarono.tools.AppUtil;

/**
 * 拨打电话的点击事件监听器实现类
 * 
 */
class CallRecordsDialClickListener implements View.OnClickListener {

	/**
	 * The adapter is held rather than the activity; its activity field supplies both contexts.
	 */
	final CallRecordsActivity.HouseTypeAdapter callRecords;

	CallRecordsDialClickListener(CallRecordsActivity.HouseTypeAdapter callRecords) {
		this.callRecords = callRecords;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(callRecords.activity.getApplicationContext()," 拨 打 电 话 ", Toast.LENGTH_SHORT).show();
		AppUtil.dialNumber(callRecords.activity, "400-0000-0000");
	}

}
