/*
 * Runnable that turns off the progress indicator by calling showProgress(false) on the owner's
 * parent's host.
 */
package com.brarono.control.activity;

class ProgressDismissRunnable implements Runnable {
    final RequestCallback owner;

    ProgressDismissRunnable(RequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.parent.host.showProgress(false);
    }
}
