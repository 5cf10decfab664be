/*
 * Back-button handler that finishes the order activity, removing it from the back stack.
 */
package com.brarono.control.activity;

import android.view.View;

class MyOrderBackClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    MyOrderBackClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
