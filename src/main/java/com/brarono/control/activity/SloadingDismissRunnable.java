/*
 * Background timer for the small loading dialog: sleeps timeoutMillis, then dismisses
 * sloadingDialog if loadingShown is still true.
 */
package com.brarono.control.activity;

class SloadingDismissRunnable implements Runnable {
    final SloadingShowListener parent;

    SloadingDismissRunnable(SloadingShowListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(parent.parent.timeoutMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (parent.parent.loadingShown) {
            parent.parent.sloadingDialog.dismiss();
        }
    }
}
