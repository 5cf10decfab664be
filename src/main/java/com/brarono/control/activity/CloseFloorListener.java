/*
 * Click listener that closes the floor screen by calling finish on the activity.
 */
package com.brarono.control.activity;

import android.view.View;

class CloseFloorListener implements View.OnClickListener {
    final HouseFloorActivity activity;

    CloseFloorListener(HouseFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
