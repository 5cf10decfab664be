/*
 * Opens HouseInfoActivity for the tapped house, passing the HouseEntity as the houseentity extra
 * and, for activity category 2 or 3, that same number as the key extra.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;

class HomeSearchHouseClickListener implements AdapterView.OnItemClickListener {

    final HomeSearchActivity activity;

    HomeSearchHouseClickListener(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.getBaseContext(), HouseInfoActivity.class);
        intent.putExtra("houseentity", (HouseEntity) parent.getItemAtPosition(position));
        // Categories other than 2 and 3 add no key extra, so the receiving screen sees no value
        // for key.
        switch (Integer.valueOf(((HouseEntity) parent.getItemAtPosition(position)).getActivityCategoryId())) {
            case 2:
                intent.putExtra("key", 2);
                break;
            case 3:
                intent.putExtra("key", 3);
                break;
        }
        activity.startActivity(intent);
    }
}
