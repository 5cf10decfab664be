package com.brarono.control.activity;

import android.widget.Toast;

/**
 * A runnable intended to display a toast saying 'you have to login' to user.
 * 
 */
class MyOrderListLoginToastRunnable implements Runnable {
    
    final MyOrderListActivity activity;
    
    MyOrderListLoginToastRunnable(MyOrderListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Shows a short toast through the base context. Run it on a thread with a Looper, since Toast
     * needs one.
     */
    @Override
    public void run() {
        // 未登录，先登录
        Toast.makeText(activity.getBaseContext(), "未登录，请先登录", Toast.LENGTH_SHORT)
                .show();
    }
}
