/*
 * Clears the search history file history.file and makes the history adapter reload from the now
 * empty file.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.tools.PrivateFileUtils;

class HomeSearchClearHistoryListener implements View.OnClickListener {

    final HomeSearchActivity activity;

    HomeSearchClearHistoryListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrivateFileUtils.clearFile(activity.getBaseContext(), "history.file");
        activity.historyAdapter.loadHistory();
    }
}
