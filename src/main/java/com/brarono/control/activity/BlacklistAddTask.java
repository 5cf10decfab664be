/*
 * Adds a user to the chat library's blacklist. It then posts a success or failure runnable to the
 * activity's UI thread, and each of those dismisses the progress dialog passed in here.
 */
package com.brarono.control.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class BlacklistAddTask implements Runnable {

    final JoinChatActivity activity;
    final String userId;
    final ProgressDialog dialog;

    BlacklistAddTask(JoinChatActivity activity, String userId, ProgressDialog dialog) {
        this.activity = activity;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            EMContactManager.getInstance().addUserToBlackList(userId, false);
            // Success is posted only if the library call returns without throwing.
            activity.runOnUiThread(new BlacklistSuccessRunnable(this));
        } catch (EaseMobException e) {
            e.printStackTrace();
            activity.runOnUiThread(new BlacklistFailureRunnable(this));
        }
    }
}
