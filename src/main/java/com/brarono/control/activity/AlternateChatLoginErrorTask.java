/*
 * Runs on the UI thread after a failed chat login. It only logs the error message under the
 * LoginActivity tag and changes no state.
 */
package com.brarono.control.activity;

import android.util.Log;

class AlternateChatLoginErrorTask implements Runnable {
    final AlternateChatLoginCallback callback;
    final String error;
    AlternateChatLoginErrorTask(AlternateChatLoginCallback callback,String error){
        this.callback = callback;
        this.error = error;
    }
    @Override
    public void run() {
        Log.d("LoginActivity", "====" + error);
    }
}
