/*
 * Opens a detail screen when an activity list item is tapped, reading the ActivitySimpleEntity
 * stored as the clicked view's tag. Type 2 opens BBSInfoActivity with mode 20. Type 1 opens
 * WatchHouseGroupActivity with a new HouseShowings and HouseEntity built around the entity id. Any
 * other type opens BBSInfoActivity without a mode.
 */
package com.brarono.view.custom.adapter;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.BBSInfoActivity;
import com.brarono.control.activity.WatchHouseGroupActivity;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseShowings;

class ActivityItemClickListener implements View.OnClickListener {
    final ActivityListAdapter adapter;

    ActivityItemClickListener(ActivityListAdapter activityListAdapter) {
        adapter = activityListAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(v.getContext(), BBSInfoActivity.class);
        // The tag must be an ActivitySimpleEntity; any other tag fails the cast, and a null tag
        // fails at getType.
        ActivitySimpleEntity ase = (ActivitySimpleEntity) v.getTag();
        in.putExtra("ase", ase);
        in.putExtra("jumpmode", 1);
        if (ase.getType() == 2)
            in.putExtra("mode", 20);
        else if (ase.getType() == 1) {
            in = new Intent(v.getContext(), WatchHouseGroupActivity.class);
            HouseShowings house = new HouseShowings();
            house.setHouseShowingsId(ase.getId());
            HouseEntity he = new HouseEntity();
            he.setLatitude(house.getHouseLatitude() + "");
            he.setLongitude(house.getHouseLongitude() + "");
            in.putExtra("house", house);
            in.putExtra("houseentity", he);
            in.putExtra("jumpmode", 1);
            v.getContext().startActivity(in);
            // Returns here so the call below does not start the activity a second time.
            return;
        }
        v.getContext().startActivity(in);
    }
}
