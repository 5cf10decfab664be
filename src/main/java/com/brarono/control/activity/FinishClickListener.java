/*
 * Closes the process-and-disclaimer activity by calling finish when the view it is attached to is
 * clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ActivityProcessAndDisclaimerActivity activity;

    FinishClickListener(ActivityProcessAndDisclaimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
