/*
 * Runnable that takes an order reply, stores its "data" string in activity.text and then starts
 * the payment.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.brarono.net.request.Task;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据处理回调的封装返回实现类
 */
class ChoseHouseDataParseRunnable implements Runnable {
	
	final ChoseHouseActivity4 activity;
	final Task result;
	
	ChoseHouseDataParseRunnable(ChoseHouseActivity4 activity,Task result){
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		Log.d("ChoseHouseActivity3", "cm===" + result.getPayload().toString());
		JSONObject obj = null;
		try {
			obj = new JSONObject(result.getPayload().toString());
			// text must be set before startPayTask, because ChoseHousePayRunnable passes
			// activity.text to pay.
			activity.text = obj.getString("data");
			// 这里来设置支付消息
			activity.startPayTask();
		} catch (JSONException e) {
			// A reply without a "data" string throws before startPayTask, so no payment starts.
			e.printStackTrace();
		}
	}

}
