/*
 * Click handler that clears the search activity's searchEdit field, leaving any results already
 * shown untouched.
 */
package com.brarono.control.activity;

import android.view.View;

class ClearSearchTextListener implements View.OnClickListener {
    final SearchHousByNameActivity activity;

    ClearSearchTextListener(SearchHousByNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
