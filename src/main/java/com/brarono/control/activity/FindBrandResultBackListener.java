/*
 * Click handler that closes the held FindBrandResultActivity with finish() each time its view is
 * clicked.
 */
package com.brarono.control.activity;

import android.view.View;

class FindBrandResultBackListener implements View.OnClickListener {
    final FindBrandResultActivity activity;

    FindBrandResultBackListener(FindBrandResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View clickView) {
        activity.finish();
    }
}
