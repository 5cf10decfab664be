/*
 * Shows a short toast on the login screen for a failed network task, with the text chosen by the
 * task's result code.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.net.request.Task;

class NetworkErrorToast2 implements Runnable {
    final LoginActivity activity;
    final Task result;
    NetworkErrorToast2(LoginActivity activity,Task result){
        this.activity = activity;
        this.result = result;
    }
    public void run(){
        switch (result.getCode()) {
            // Code -4 gets the connection timeout message asking the user to retry.
            case -4:
                Toast.makeText(
                        activity.getApplicationContext(),
                        "网络连接超时，请重试",
                        Toast.LENGTH_SHORT)
                        .show();
                break;

            // Every other code gets the general message asking the user to check the network
            // connection or try again later.
            default:
                Toast.makeText(
                        activity.getApplicationContext(),
                        "网络连接出错，请检查你的网络连接或稍后重试",
                        Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
