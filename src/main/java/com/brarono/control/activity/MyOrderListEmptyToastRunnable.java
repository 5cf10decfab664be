/*
 * Runnable that shows a short toast with a fixed no-data message on the order list screen, using
 * the activity's base context.
 */
package com.brarono.control.activity;

import android.widget.Toast;

class MyOrderListEmptyToastRunnable implements Runnable {
    final MyOrderListActivity activity;

    MyOrderListEmptyToastRunnable(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity.getBaseContext(), "没有数据", Toast.LENGTH_SHORT).show();
    }
}
