/*
 * Back-button handler that finishes the collection activity, removing it from the back stack.
 */
package com.brarono.control.activity;

import android.view.View;

class MyCollectionBackClickListener implements View.OnClickListener {
    final MyCollectionActivity activity;

    MyCollectionBackClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
