/*
 * Opens MapActivity for the activity's current house, passing the whole HouseEntity under
 * "houseentity" like the other screens do.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

class OpenMapListener implements View.OnClickListener {
    final HouseInfoChild activity;

    OpenMapListener(HouseInfoChild activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(),
                MapActivity.class);
        intent.putExtra("houseentity", activity.houseEntity);
        activity.startActivity(intent);
    }
}
