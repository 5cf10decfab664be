/*
 * Runnable that shows the same short fixed no-data toast on the order list screen, using the
 * activity's base context.
 */
package com.brarono.control.activity;

import android.widget.Toast;

class MyOrderListNoDataRunnable implements Runnable {
    final MyOrderListActivity activity;

    MyOrderListNoDataRunnable(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity.getBaseContext(), "没有数据", Toast.LENGTH_SHORT).show();
    }
}
