package com.brarono.control.activity;

/**
 * A runnable intended to notify the data-set of adapter changed.
 * 
 */
class MyOrderListRefreshRunnable implements Runnable {

    final MyOrderListActivity activity;

    MyOrderListRefreshRunnable(MyOrderListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Adapter notifications belong on the UI thread, so this is posted there. The adapter must
     * already exist.
     */
    @Override
    public void run() {
        activity.adapter.notifyDataSetChanged();
    }

}
