/*
 * Opens HouseInfoActivity for the showing's house. Unlike the contact listener, it adds no jump
 * extra, only key 2 or 4 when the category id matches.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.HouseEntity;

class MyOrderWatchJumpClickListener implements View.OnClickListener {

    final MyOrderWatchBindRunnable parent;

    MyOrderWatchJumpClickListener(MyOrderWatchBindRunnable parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(parent.activity.getBaseContext(),
                HouseInfoActivity.class);
        // Categories other than 2 and 4 leave key unset. The intent then carries only houseentity.
        switch (parent.activity.showings.getActivityCategoryId()) {
        case 2:
            i.putExtra("key", 2);
            break;
        case 4:
            i.putExtra("key", 4);
            break;
        }
        HouseEntity houseEntity = new HouseEntity();
        houseEntity.setHouseId(parent.activity.showings.getHouseId());
        i.putExtra("houseentity", houseEntity);
        parent.activity.startActivity(i);
    }
}
