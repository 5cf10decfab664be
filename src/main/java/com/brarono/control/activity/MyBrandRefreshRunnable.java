/*
 * Runnable that only calls the publish activity's initDialogs, wherever it is posted.
 */
package com.brarono.control.activity;

class MyBrandRefreshRunnable implements Runnable {
    final MyPublishActivity activity;

    MyBrandRefreshRunnable(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.initDialogs();
    }
}
