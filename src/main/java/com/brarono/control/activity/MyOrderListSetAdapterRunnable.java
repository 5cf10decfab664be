/*
 * Runnable that attaches the activity's existing adapter to its list view and then notifies it.
 * The adapter must already exist when this runs.
 */
package com.brarono.control.activity;

class MyOrderListSetAdapterRunnable implements Runnable {
    final MyOrderListActivity activity;

    MyOrderListSetAdapterRunnable(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.adapter.notifyDataSetChanged();
    }
}
