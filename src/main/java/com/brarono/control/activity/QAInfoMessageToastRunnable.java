/*
 * Shows the text in a Response's message field as a short toast on QAInfoActivity's base context
 * when run.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.model.entity.Response;

/**
 * 
 * @category 消息提示框执行体
 *
 */

class QAInfoMessageToastRunnable implements Runnable {

	/**
	 * 属主
	 */
	final QAInfoActivity activity;

	final Response response;

	QAInfoMessageToastRunnable(QAInfoActivity activity,
			Response response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getBaseContext(), response.message,
				Toast.LENGTH_SHORT).show();
	}
}
