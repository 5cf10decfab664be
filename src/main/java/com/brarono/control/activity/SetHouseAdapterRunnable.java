/*
 * Runnable that gives the list view a fresh HouseListAdapter, an inner-class instance bound to the
 * search activity.
 */
package com.brarono.control.activity;

class SetHouseAdapterRunnable implements Runnable {
    final SearchHousByNameActivity activity;

    SetHouseAdapterRunnable(SearchHousByNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setAdapter(activity.new HouseListAdapter());
    }
}
