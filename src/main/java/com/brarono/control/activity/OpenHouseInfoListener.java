/*
 * Opens HouseInfoActivity for the house of the shown appointment. It sends a new HouseEntity that
 * holds only the appointment's house id, plus key 2.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.HouseEntity;

class OpenHouseInfoListener implements View.OnClickListener {
    final HouseAppointShowActivity activity;

    OpenHouseInfoListener(HouseAppointShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(),HouseInfoActivity.class);
        // Only the id is set, so the details screen receives no other house fields from here.
        HouseEntity houseEntity = new HouseEntity();
        houseEntity.setHouseId(activity.appointment.getHouseId());
        intent.putExtra("key", 2);
        intent.putExtra("houseentity", houseEntity);
        activity.startActivity(intent);
    }
}
