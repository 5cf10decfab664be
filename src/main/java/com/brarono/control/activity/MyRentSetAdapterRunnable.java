/*
 * Each run binds a new ActivityListAdapter2 to activityList. The adapter is built from the
 * activity's base context and the stored raw list.
 */
package com.brarono.control.activity;

import com.brarono.view.custom.adapter.ActivityListAdapter2;

import java.util.List;

class MyRentSetAdapterRunnable implements Runnable {

    final MyRentActivity activity;
    final List list;
    
    MyRentSetAdapterRunnable(MyRentActivity activity, List list) {
        super();
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        activity.activityList.bindAdapter(new ActivityListAdapter2(
                activity.getBaseContext(), list));
    }

}
