package com.brarono.control.activity;

/**
 * Off the UI thread: gives the forum page a moment to draw, then closes the loading dialog.
 */
class BbsInfoBackgroundTask implements Runnable {
    final BbsInfoLoadRunnable parent;

    BbsInfoBackgroundTask(BbsInfoLoadRunnable parent) {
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
