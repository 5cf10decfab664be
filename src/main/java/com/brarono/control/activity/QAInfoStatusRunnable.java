/*
 * Reacts to a Response status on QAInfoActivity. A not-logged-in status leads to the login screen,
 * and anything else is shown as a toast.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarono.model.entity.Response;

/**
 * 
 * @category 状态变更执行体
 *
 */

class QAInfoStatusRunnable implements Runnable {

	/**
	 * 属主
	 */
	final QAInfoActivity activity;

	final Response response;

	QAInfoStatusRunnable(QAInfoActivity activity, Response response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		// -2 表示未登录
		if (response.status == -2) {
			// Status -2 shows a fixed toast and starts LoginActivity. Every other status, success
			// included, only toasts response.message.
			Toast.makeText(activity.getBaseContext(), "未登录，请登录后再尝试",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity.getBaseContext(),
					LoginActivity.class);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.getBaseContext(), response.message,
					Toast.LENGTH_SHORT).show();
		}
	}

}
