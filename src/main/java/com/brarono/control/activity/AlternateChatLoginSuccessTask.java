/*
 * Runs on the UI thread after a successful chat login. It stores the user id and password value
 * carried by the callback in the UserSession singleton.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.brarono.control.UserSession;

class AlternateChatLoginSuccessTask implements Runnable {
    final AlternateChatLoginCallback callback;
    AlternateChatLoginSuccessTask(AlternateChatLoginCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        Log.d("LoginActivity", "ok===");
        UserSession.getInstance().setUserId(callback.userId);
        UserSession.getInstance().setPassword(callback.password);
    }
}
