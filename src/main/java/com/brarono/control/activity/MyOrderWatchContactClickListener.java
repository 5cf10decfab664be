/*
 * Opens HouseInfoActivity for the showing's house and always adds jump 1. For category 2 or 4 it
 * also adds a key equal to that category; any other category gets no key.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.HouseEntity;

class MyOrderWatchContactClickListener implements View.OnClickListener {

    final MyOrderWatchBindRunnable parent;
    
    MyOrderWatchContactClickListener(MyOrderWatchBindRunnable parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(parent.activity.getBaseContext(), HouseInfoActivity.class);
        i.putExtra("jump", 1);
        switch (parent.activity.showings.getActivityCategoryId()) {
        case 2:
            i.putExtra("key", 2);
            break;
        case 4:
            i.putExtra("key", 4);
            break;
        }
        // Only the house id is filled in on the HouseEntity passed as houseentity, so the target
        // screen receives no other house data from here.
        HouseEntity houseEntity = new HouseEntity();
        houseEntity.setHouseId(parent.activity.showings.getHouseId());
        i.putExtra("houseentity", houseEntity);
        parent.activity.startActivity(i);
    }
}
