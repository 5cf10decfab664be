/*
 * Shows a network error toast for a failed house map request, choosing the text by the task's
 * code.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.net.request.Task;

class NetworkErrorToast implements Runnable {

    final HouseMapActivity activity;
    final Task result;

    NetworkErrorToast(HouseMapActivity activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        int statusCode = result.getCode();
        switch (statusCode) {
            // Code -4 gets the timeout text. Every other code gets the general connection-error
            // text.
            case -4:
                Toast.makeText(activity.getApplicationContext(),
                        "网络连接超时，请重试", Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(activity.getApplicationContext(),
                        "网络连接出错，请检查你的网络连接或稍后重试", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
