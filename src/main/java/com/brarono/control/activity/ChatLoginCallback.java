/*
 * Relays the chat SDK login result onto the LoginActivity UI thread. Success posts
 * ChatLoginSuccessTask, an error posts ChatLoginErrorTask with the message, and progress is
 * ignored.
 */
package com.brarono.control.activity;

import com.easemob.EMCallBack;

class ChatLoginCallback implements EMCallBack {
    final LoginResponseHandler task;
    final String userId;
    final String password;
    ChatLoginCallback(LoginResponseHandler task,String userId,String password){
        this.task = task;this.userId = userId;
        this.password = password;
    }
    @Override
    public void onError(int code, final String msg) {
        // The error code argument is dropped; only the message is passed on.
        task.activity.runOnUiThread(new ChatLoginErrorTask(this,msg));
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onSuccess() {
        task.activity.runOnUiThread(new ChatLoginSuccessTask(this));
    }
}
