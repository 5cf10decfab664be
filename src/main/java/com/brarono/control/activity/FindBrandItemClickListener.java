/*
 * Tap handler for the address list. It hides the address panel and copies the tapped entry's name
 * and getId2 value into the activity's address and regionalLocation.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

class FindBrandItemClickListener implements AdapterView.OnItemClickListener {
    final FindBrandActivity activity;

    FindBrandItemClickListener(FindBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.addressLayout.setVisibility(View.GONE);
        activity.address = activity.addresses.get(position).getName();
        activity.regionalLocation = activity.addresses.get(position).getId2();
        // The label is given two trailing spaces, the same suffix the region label receives.
        activity.addressText.setText(activity.address + "  ");
    }
}
