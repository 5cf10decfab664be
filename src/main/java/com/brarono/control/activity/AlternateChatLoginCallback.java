/*
 * Relays the chat SDK login result onto the login activity's UI thread. Success posts
 * AlternateChatLoginSuccessTask, an error posts AlternateChatLoginErrorTask, and progress updates
 * are ignored.
 */
package com.brarono.control.activity;

import com.easemob.EMCallBack;

class AlternateChatLoginCallback implements EMCallBack {
    final AlternateLoginHandler task;
    final String userId;
    final String password;
    AlternateChatLoginCallback(AlternateLoginHandler task,String userId,String password){
        this.task = task;
        this.userId = userId;
        this.password = password;
    }
    @Override
    public void onError(int code, final String msg) {
        // The numeric error code is dropped here; only the message reaches the error task.
        task.activity.runOnUiThread(new AlternateChatLoginErrorTask(this,msg));
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        task.activity.runOnUiThread(new AlternateChatLoginSuccessTask(this));
    }
}
