/*
 * Runnable that shows a short toast with a fixed not-logged-in message on the order list screen,
 * using the activity's base context.
 */
package com.brarono.control.activity;

import android.widget.Toast;

class MyOrderListNotLoginToastRunnable implements Runnable {
    final MyOrderListActivity activity;

    MyOrderListNotLoginToastRunnable(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity.getBaseContext(), "未登录，请先登录", Toast.LENGTH_SHORT).show();
    }
}
