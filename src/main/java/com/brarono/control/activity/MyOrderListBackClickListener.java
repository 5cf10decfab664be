/*
 * Back-button handler that finishes the order-list activity, removing it from the back stack.
 */
package com.brarono.control.activity;

import android.view.View;

class MyOrderListBackClickListener implements View.OnClickListener {
    final MyOrderListActivity activity;

    MyOrderListBackClickListener(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
