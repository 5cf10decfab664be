/*
 * Close-button handler that only finishes the join advantage screen, doing nothing else.
 */
package com.brarono.control.activity;

import android.view.View;

class JoinAdvantageCloseListener implements View.OnClickListener {

    final JoinAdvantageActivity activity;

    JoinAdvantageCloseListener(JoinAdvantageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
