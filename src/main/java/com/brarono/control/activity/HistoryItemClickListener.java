package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A history entry is searched again by putting it in the search field.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final ShopSearchActivity activity;

    HistoryItemClickListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clear footer is a row too, and it has no item.
        Object item = parent.getItemAtPosition(position);
        if (item != null) {
            activity.searchEditText.setText(item.toString());
        }
    }
}
