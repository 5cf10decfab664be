/*
 * Returns the tapped house to the caller in an extra and closes the name search.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;

/**
 * Hands the tapped house back to the caller (QuickSearchHouseActivity reads "houseentity").
 */
class HouseNameItemClickListener implements AdapterView.OnItemClickListener {
    final SearchHousByNameActivity activity;

    HouseNameItemClickListener(SearchHousByNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent();
        // The cast assumes the list's adapter holds HouseEntity items.
        it.putExtra("houseentity", (HouseEntity) parent.getItemAtPosition(position));
        // Result code 0 is the same value as RESULT_CANCELED. The caller has to read the extra
        // rather than wait for RESULT_OK.
        activity.setResult(0, it);
        activity.finish();
    }
}
