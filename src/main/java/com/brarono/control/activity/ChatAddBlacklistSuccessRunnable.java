/*
 * UI-thread step after a successful blacklist call: closes the progress dialog the task holds and
 * shows the success string as a short toast.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

/**
 * 成功添加到黑名单
 */
class ChatAddBlacklistSuccessRunnable implements Runnable {

	final ChatAddBlacklistRunnable task;
	
	ChatAddBlacklistSuccessRunnable(ChatAddBlacklistRunnable task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.dialog.dismiss();
		Toast.makeText(task.activity.getApplicationContext(),
				R.string.Move_into_blacklist_success, Toast.LENGTH_SHORT)
				.show();
	}

}
