/*
 * UI-thread step after a failed blacklist call: dismisses the task's progress dialog and shows the
 * failure toast, reaching both through the ChatAddBlacklistRunnable it holds.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

/**
 * 添加到黑名单失败
 */
class ChatAddBlacklistFailureRunnable implements Runnable {

	final ChatAddBlacklistRunnable task;
	
	ChatAddBlacklistFailureRunnable(ChatAddBlacklistRunnable task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.dialog.dismiss();
		Toast.makeText(task.activity.getApplicationContext(), R.string.Move_into_blacklist_failure,
				Toast.LENGTH_SHORT).show();
	}

}
