/*
 * Step that asks the EaseMob contact manager to blacklist userName, then posts the success or
 * failure runnable to the UI thread, each of which dismisses dialog.
 */
package com.brarono.control.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * 将对方添加到黑名单，显示进度
 */
class ChatAddBlacklistRunnable implements Runnable {

	final ChatActivity activity;

	final String userName;

	final ProgressDialog dialog;

	ChatAddBlacklistRunnable(ChatActivity activity, String userName, ProgressDialog dialog) {
		this.activity = activity;
		this.userName = userName;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			// 调用sdk的将用户移入到黑名单方法
			EMContactManager.getInstance().addUserToBlackList(userName, false);
			// Dialog and toast work goes through runOnUiThread, so it runs on the UI thread
			// whichever thread run is on.
			activity.runOnUiThread(new ChatAddBlacklistSuccessRunnable(this));
		} catch (final EaseMobException e) {
			e.printStackTrace();
			activity.runOnUiThread(new ChatAddBlacklistFailureRunnable(this));
		}
	}

}
