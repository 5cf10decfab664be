/*
 * Shows a toast for a failed Task on ProjectApplySuccessActivity and picks its text by the task's
 * code.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.net.request.Task;

/**
 * 
 * @category 任务错误的UI异步处理
 *
 */

class ProjectApplyErrorRunnable implements Runnable {

	/**
	 * 属主
	 */
	final ProjectApplySuccessActivity activity;

	final Task result;

	ProjectApplyErrorRunnable(ProjectApplySuccessActivity activity,
			Task result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		switch (result.getCode()) {
		// Code -4 gets the timeout-and-retry text. Every other code, zero included, falls to the
		// general network error text.
		case -4:
			Toast.makeText(activity.getApplicationContext(), "网络连接超时，请重试",
					Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(activity.getApplicationContext(),
					"网络连接出错，请检查你的网络连接或稍后重试", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
