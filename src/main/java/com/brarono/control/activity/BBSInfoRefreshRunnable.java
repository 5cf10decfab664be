/*
 * Each run first calls showActivity with the activity's own activity field. It then starts a new
 * thread running BBSInfoBackgroundRunnable, which is handed this runnable.
 */
package com.brarono.control.activity;

class BBSInfoRefreshRunnable implements Runnable {

    final BBSInfoActivity activity;

    BBSInfoRefreshRunnable(BBSInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showActivity(activity.activity);
        new Thread(new BBSInfoBackgroundRunnable(this)).start();
    }
}
