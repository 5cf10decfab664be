package com.brarono.control.activity;

import android.view.View;

import com.brarono.tools.PrivateFileUtils;

/**
 * Footer of the history list: empties shop.history and reloads the list so it shows empty at once.
 */
class ClearHistoryClickListener implements View.OnClickListener {

    final ShopSearchActivity activity;

    ClearHistoryClickListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PrivateFileUtils.clearFile(activity.getBaseContext(), "shop.history");
        activity.historyAdapter.loadHistory();
    }
}
