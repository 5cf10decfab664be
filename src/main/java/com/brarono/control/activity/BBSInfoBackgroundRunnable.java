package com.brarono.control.activity;

/**
 * Off the UI thread: gives the activity page a moment to draw, then closes the loading dialog.
 */
class BBSInfoBackgroundRunnable implements Runnable {
    final BBSInfoRefreshRunnable parent;

    BBSInfoBackgroundRunnable(BBSInfoRefreshRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        parent.activity.showLoadingDialog(false);
    }
}
