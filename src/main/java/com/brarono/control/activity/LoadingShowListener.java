/*
 * Show callback for the loading dialog that sets loadingShown and starts a new thread for the
 * timed dismissal.
 */
package com.brarono.control.activity;

import android.content.DialogInterface;

class LoadingShowListener implements DialogInterface.OnShowListener {
    final BaseLoadingActivity parent;

    LoadingShowListener(BaseLoadingActivity activity) {
        this.parent = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        parent.loadingShown = true;
        (new Thread(new LoadingDismissRunnable(LoadingShowListener.this))).start();
    }
}
