/*
 * Click listener that closes the appointment screen by calling finish on the activity.
 */
package com.brarono.control.activity;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    final HouseAppointShowActivity activity;

    CloseActivityListener(HouseAppointShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
