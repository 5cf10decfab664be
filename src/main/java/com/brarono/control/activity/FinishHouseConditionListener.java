/*
 * Click handler that finishes the condition screen without calling setResult, so a waiting caller
 * receives RESULT_CANCELED and no extras.
 */
package com.brarono.control.activity;

import android.view.View;

class FinishHouseConditionListener implements View.OnClickListener {
    final SearchHousConditionActivity activity;

    FinishHouseConditionListener(SearchHousConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
