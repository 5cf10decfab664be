/*
 * Back-button handler that finishes the common-tools activity, removing it from the back stack.
 */
package com.brarono.control.activity;

import android.view.View;

class MyCommonToolsBackClickListener implements View.OnClickListener {
    final MyCommonToolsActivity activity;

    MyCommonToolsBackClickListener(MyCommonToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
