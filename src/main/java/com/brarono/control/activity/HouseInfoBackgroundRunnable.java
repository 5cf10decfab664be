package com.brarono.control.activity;

/**
 * Off the UI thread: gives the house page a moment to draw, then closes the loading dialog.
 */
class HouseInfoBackgroundRunnable implements Runnable {
    final HouseInfoResultRunnable parent;

    HouseInfoBackgroundRunnable(HouseInfoResultRunnable parent) {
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
