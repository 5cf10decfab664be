/*
 * Runs on a background thread started when the loading dialog appears: sleeps timeoutMillis, then
 * dismisses loadingDialog if loadingShown is still true.
 */
package com.brarono.control.activity;

class LoadingDismissRunnable implements Runnable {
    final LoadingShowListener parent;

    LoadingDismissRunnable(LoadingShowListener parent) {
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
            parent.parent.loadingDialog.dismiss();
        }
    }
}
