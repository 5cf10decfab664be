/*
 * Replaces the adapter on the activity's listView with a new ActivityListAdapter2 over the given
 * items, built from the activity's base context each time run executes.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.adapter.ActivityListAdapter2;

import java.util.List;

class ActivityListAdapterSetter implements Runnable {
    final MyBBSandAActivity activity;
    final List items;
    ActivityListAdapterSetter(MyBBSandAActivity activity,List items){
        this.activity = activity;
        this.items = items;
    }
    @Override
    public void run() {
        activity.listView.setAdapter(new ActivityListAdapter2(activity
                .getBaseContext(), items));
    }
}
