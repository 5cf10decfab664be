/*
 * Click handler that calls finish() on the held FindBrandActivity each time its view is clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class FindBrandBackListener implements View.OnClickListener {
    final FindBrandActivity activity;

    FindBrandBackListener(FindBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
