/*
 * Binds a list of buildings to the activity's building list view. It builds the activity's inner
 * BuildingAdapter over the list and attaches a click listener that reads rows back from that same
 * list.
 */
package com.brarono.control.activity;

import android.widget.ListView;

import java.util.List;

import jofly.sdd.personal.R;

class BuildingListRunnable implements Runnable {
    final HouseInfoChild activity;
    final List buildings;

    BuildingListRunnable(HouseInfoChild activity, List buildings) {
        this.activity = activity;
        this.buildings = buildings;
    }

    @Override
    public void run() {
        HouseInfoChild.BuildingAdapter buildingAdapter = activity.new BuildingAdapter(buildings);
        ListView listView = (ListView) activity
                .findViewById(R.id.item_hi_size_chart_list);
        // The listener keeps this runnable so it can reach both the activity and the buildings
        // list.
        listView.setOnItemClickListener(new BuildingItemClickListener(this));
        listView.setAdapter(buildingAdapter);
    }
}
