/*
 * Runnable that binds a new InspectAdapter, built over the activity's current showings list, to
 * its list view. Each run creates another adapter instance.
 */
package com.brarono.control.activity;

class MyHouseInspectSetAdapterRunnable implements Runnable {
    final MyHouseInspectActivity activity;

    MyHouseInspectSetAdapterRunnable(MyHouseInspectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.listView.setAdapter(this.activity.new InspectAdapter(this.activity.showings, this.activity));
    }
}
