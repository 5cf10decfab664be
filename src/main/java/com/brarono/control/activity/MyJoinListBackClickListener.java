/*
 * Back-button handler that finishes the join-list activity, removing it from the back stack.
 */
package com.brarono.control.activity;

import android.view.View;

class MyJoinListBackClickListener implements View.OnClickListener {
    final MyJoinListActivity activity;

    MyJoinListBackClickListener(MyJoinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
