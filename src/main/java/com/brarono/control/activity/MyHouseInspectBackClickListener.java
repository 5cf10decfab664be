/*
 * Back-button handler that finishes the house-inspection activity, removing it from the back
 * stack.
 */
package com.brarono.control.activity;

import android.view.View;

class MyHouseInspectBackClickListener implements View.OnClickListener {
    final MyHouseInspectActivity activity;

    MyHouseInspectBackClickListener(MyHouseInspectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
