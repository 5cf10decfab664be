package com.brarono.control.activity;

class ExitResetRunnable implements Runnable {

    final HomeActivity activity;

    ExitResetRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on its own thread: after the hint's two seconds a back press shows the hint again
     * instead of leaving.
     */
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.activity.backPending = false;
    }
}
