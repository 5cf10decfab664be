/*
 * Copies the tapped list item's toString text into the search box; setText also notifies any
 * TextWatcher attached to that box.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

class HomeSearchItemClickListener implements AdapterView.OnItemClickListener {

    final HomeSearchActivity activity;

    HomeSearchItemClickListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String s = parent.getItemAtPosition(position).toString();
        activity.searchEditText.setText(s);
    }
}
