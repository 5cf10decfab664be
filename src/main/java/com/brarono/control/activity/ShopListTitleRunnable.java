/*
 * Passes the string form of a finished task's payload to the activity's loadRegions. Parsing
 * happens on whatever thread this runnable is posted to.
 */
package com.brarono.control.activity;

import com.brarono.net.request.Task;

class ShopListTitleRunnable implements Runnable {
    final ShopListActivity shopListActivity;
    final Task task;

    ShopListTitleRunnable(ShopListActivity shopListActivity, Task task) {
        this.shopListActivity = shopListActivity;
        this.task = task;
    }

    @Override
    public void run() {
        this.shopListActivity.loadRegions(this.task.getPayload().toString());
    }
}
