/*
 * Back-button listener: a click only calls finish on the owning DevelopersSearchActivity, and the
 * listener keeps no other state.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * Closes the developer search without a result.
 */
class SearchBackClickListener implements View.OnClickListener {
    final DevelopersSearchActivity activity;

    SearchBackClickListener(DevelopersSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
