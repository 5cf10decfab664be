/*
 * Runnable that only calls the new-project activity's initDialogs, wherever it is posted.
 */
package com.brarono.control.activity;

class MyNewProjectRefreshRunnable implements Runnable {
    final MyNewProjectActivity activity;

    MyNewProjectRefreshRunnable(MyNewProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.initDialogs();
    }
}
