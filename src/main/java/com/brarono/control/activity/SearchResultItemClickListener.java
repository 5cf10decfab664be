/*
 * Item click handler that opens HouseInfoActivity for the tapped similar house.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent(activity.getBaseContext(), HouseInfoActivity.class);
        // The fixed key value 3 travels with the house entity to the detail screen.
        it.putExtra("key", 3);
        // The position indexes similarHouses directly, so the list must show similarHouses in that
        // order.
        it.putExtra("houseentity", (Serializable) activity.similarHouses.get(position));
        activity.startActivity(it);
    }
}
