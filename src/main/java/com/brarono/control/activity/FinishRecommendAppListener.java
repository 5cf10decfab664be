/*
 * Click handler that finishes the recommend-app activity, returning the user to the previous
 * screen.
 */
package com.brarono.control.activity;

import android.view.View;

class FinishRecommendAppListener implements View.OnClickListener {
    final RecommendAppActivity activity;

    FinishRecommendAppListener(RecommendAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
