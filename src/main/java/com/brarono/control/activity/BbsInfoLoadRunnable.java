/*
 * Shows the activity's current forum, then starts a new thread that runs BbsInfoBackgroundTask and
 * gives it this runnable.
 */
package com.brarono.control.activity;

class BbsInfoLoadRunnable implements Runnable {
    BbsInfoLoadRunnable(BBSInfoActivity activity) {
        this.activity = activity;
    }

    final BBSInfoActivity activity;

    public void run() {
        this.activity.showForum(this.activity.forum);
        new Thread(new BbsInfoBackgroundTask(this)).start();
    }
}
