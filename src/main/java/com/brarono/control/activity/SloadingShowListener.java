/*
 * Show callback for the small loading dialog that sets loadingShown and starts a new thread for
 * its timed dismissal.
 */
package com.brarono.control.activity;

import android.content.DialogInterface;

class SloadingShowListener implements DialogInterface.OnShowListener {
    final BaseLoadingActivity parent;

    SloadingShowListener(BaseLoadingActivity activity) {
        this.parent = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        parent.loadingShown = true;
        (new Thread(new SloadingDismissRunnable(SloadingShowListener.this))).start();
    }
}
