/*
 * Click listener that closes the house list screen by calling finish on the activity.
 */
package com.brarono.control.activity;

import android.view.View;

class HouseListCloseListener implements View.OnClickListener {
    final HouseListActivity activity;

    HouseListCloseListener(HouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
