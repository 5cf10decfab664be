/*
 * Click listener that closes the map screen by calling finish on the activity.
 */
package com.brarono.control.activity;

import android.view.View;

class MapCloseListener implements View.OnClickListener {
    final HouseMapActivity activity;

    MapCloseListener(HouseMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
