/*
 * Shows a short toast for a failed network task on the BBS apply screen, choosing the text from
 * the task's result code.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.net.request.Task;

class NetworkErrorRunnable implements Runnable {
    final BBSApplyActivity activity;
    final Task result;

    NetworkErrorRunnable(BBSApplyActivity activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // Code -4 gets the timeout message. Every other code, including unknown ones, falls
        // through to the general connection-error message.
        switch (result.getCode()) {
            case -4:
                Toast.makeText(activity.getApplicationContext(),
                        "网络连接超时，请重试", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity.getApplicationContext(),
                        "网络连接出错，请检查你的网络连接或稍后重试", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
