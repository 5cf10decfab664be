/*
 * Click handler that calls finish() on the held DynamicActivity each time the view it is attached
 * to is clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final DynamicActivity activity;

    BackClickListener2(DynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
