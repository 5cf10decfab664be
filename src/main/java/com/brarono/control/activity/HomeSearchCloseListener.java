/*
 * Close button handler that finishes HomeSearchActivity, returning to the screen that opened it.
 */
package com.brarono.control.activity;

import android.view.View;

class HomeSearchCloseListener implements View.OnClickListener {

    final HomeSearchActivity activity;

    HomeSearchCloseListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
