/*
 * Click handler that closes the house-name search activity, returning to whichever screen lies
 * below it.
 */
package com.brarono.control.activity;

import android.view.View;

class FinishHouseNameSearchListener implements View.OnClickListener {
    final SearchHousByNameActivity activity;

    FinishHouseNameSearchListener(SearchHousByNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
