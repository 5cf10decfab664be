/*
 * Click handler that finishes the search result activity it holds, closing the results list.
 */
package com.brarono.control.activity;

import android.view.View;

class FinishSearchResultListener implements View.OnClickListener {
    final SearchResultActivity activity;

    FinishSearchResultListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
