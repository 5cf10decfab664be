/*
 * Back-button handler that finishes the join-collection activity, removing it from the back stack.
 */
package com.brarono.control.activity;

import android.view.View;

class MyJoinCollectBackClickListener implements View.OnClickListener {
    final MyJoinCollectActivity activity;

    MyJoinCollectBackClickListener(MyJoinCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
