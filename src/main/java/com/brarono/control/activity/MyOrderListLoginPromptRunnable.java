/*
 * Each run shows a short toast on the activity's base context, asking the user to log in first.
 */
package com.brarono.control.activity;

import android.widget.Toast;

class MyOrderListLoginPromptRunnable implements Runnable {

    final MyOrderListActivity activity;

    MyOrderListLoginPromptRunnable(MyOrderListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getBaseContext(), "未登录，请先登录",
                Toast.LENGTH_SHORT).show();
    }
}
