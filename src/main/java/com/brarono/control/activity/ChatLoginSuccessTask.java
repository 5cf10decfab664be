/*
 * Runs on the UI thread after a successful chat login. It copies the user id and password value
 * held by the callback into the UserSession singleton.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.brarono.control.UserSession;

class ChatLoginSuccessTask implements Runnable {
    final ChatLoginCallback callback;
    ChatLoginSuccessTask(ChatLoginCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        Log.d("LoginActivity","ok===");
        UserSession.getInstance().setUserId(callback.userId);
        UserSession.getInstance().setPassword(callback.password);
    }
}
