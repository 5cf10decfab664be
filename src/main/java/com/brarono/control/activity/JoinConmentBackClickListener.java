/*
 * Click handler that finishes JoinConmentListActivity, which closes the comment list screen.
 */
package com.brarono.control.activity;

import android.view.View;

class JoinConmentBackClickListener implements View.OnClickListener {
    JoinConmentBackClickListener(JoinConmentListActivity activity) {
        this.activity = activity;
    }

    final JoinConmentListActivity activity;

    public void onClick(View v) {
        this.activity.finish();
    }
}
