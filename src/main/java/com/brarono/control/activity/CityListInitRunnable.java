/*
 * Fills the city list once a region request finishes. It parses the string form of the task
 * payload into regions through RegionCache, shows them in a LeftAlignedTextAdapter on home_city,
 * and attaches a CityItemClickListener2 that reaches the activity through this runnable.
 */
package com.brarono.control.activity;

import android.widget.ListView;

import com.brarono.model.data.RegionCache;
import com.brarono.net.request.Task;
import com.brarono.view.custom.adapter.LeftAlignedTextAdapter;

import jofly.sdd.personal.R;

class CityListInitRunnable implements Runnable {
    final ShopListActivity shopListActivity;
    final Task task;

    CityListInitRunnable(ShopListActivity shopListActivity, Task task) {
        this.shopListActivity = shopListActivity;
        this.task = task;
    }

    @Override
    public void run() {
        // The payload is read with toString(), so a null payload throws NullPointerException
        // before any view changes.
        LeftAlignedTextAdapter leftAlignedTextAdapter = new LeftAlignedTextAdapter(RegionCache.getInstance().parseRegions(this.task.getPayload().toString()), this.shopListActivity.getBaseContext());
        ((ListView) this.shopListActivity.findViewById(R.id.home_city)).setAdapter(leftAlignedTextAdapter);
        ((ListView) this.shopListActivity.findViewById(R.id.home_city)).setOnItemClickListener(new CityItemClickListener2(this));
    }
}
