/*
 * Click listener that makes a view act like the system back key by calling the activity's
 * onBackPressed.
 */
package com.brarono.control.activity;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final HouseInfoChild activity;

    BackPressListener(HouseInfoChild activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
