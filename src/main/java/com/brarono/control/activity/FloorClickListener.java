/*
 * Click listener for floor labels: each label's tag holds its HouseFloors item, which is handed to
 * the activity's selectFloor.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.HouseFloors;

class FloorClickListener implements View.OnClickListener {
    final HouseFloorActivity activity;

    FloorClickListener(HouseFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HouseFloors item = (HouseFloors) view.getTag();
        activity.selectFloor(item);
    }
}
