/*
 * Opens MyOrderWatchActivity for a tapped inspection row and attaches the matching
 * MyAppointmentHouseShow under the key "hs".
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.MyAppointmentHouseShow;

class MyHouseInspectItemClickListener implements AdapterView.OnItemClickListener {
    final MyHouseInspectActivity activity;

    MyHouseInspectItemClickListener(MyHouseInspectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity.getBaseContext(), MyOrderWatchActivity.class);
        // The position indexes the activity's showings list directly, so that list and the rows on
        // screen must stay in the same order.
        intent.putExtra("hs", (MyAppointmentHouseShow) activity.showings.get(i));
        activity.startActivity(intent);

    }
}
