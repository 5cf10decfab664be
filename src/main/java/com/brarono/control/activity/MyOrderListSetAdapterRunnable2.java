package com.brarono.control.activity;

/**
 * A runnable intended to set list adapter and notify the data-set of adapter changed.
 * 
 */
class MyOrderListSetAdapterRunnable2 implements Runnable {

    final MyOrderListActivity activity;

    MyOrderListSetAdapterRunnable2(MyOrderListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The adapter is attached before the notify, so the list redraws from current data. The
     * adapter must be non-null.
     */
    @Override
    public void run() {
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

}
