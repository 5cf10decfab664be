/*
 * Runnable that passes activity.text to the Alipay PayTask and sends the returned result string to
 * payHandler as a what 1 message.
 */
package com.brarono.control.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 进行多线程支付
 */
class ChoseHousePayRunnable implements Runnable {
	
	final ChoseHouseActivity4 activity;
	
	ChoseHousePayRunnable(ChoseHouseActivity4 activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(activity.text);

		Message msg = new Message();
		// 1 selects the status-parsing branch of ChoseHousePayHandler.
		msg.what = 1;
		msg.obj = result;
		activity.payHandler.sendMessage(msg);
	}

}
