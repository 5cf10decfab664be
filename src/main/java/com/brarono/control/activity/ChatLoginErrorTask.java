/*
 * Runs on the UI thread after a failed chat login. It only logs the error message and changes
 * nothing else.
 */
package com.brarono.control.activity;

import android.util.Log;

class ChatLoginErrorTask implements Runnable {
    final ChatLoginCallback callback;
    final String error;
    ChatLoginErrorTask(ChatLoginCallback callback,String error){
        this.callback = callback; this.error = error;
    }
    @Override
    public void run() {

        Log.d("LoginActivity","===="+error);
    }
}
