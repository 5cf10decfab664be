/*
 * Item click handler that opens DynamicDetailsActivity for the HouseAd at the clicked position.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.DynamicDetailsActivity;
import com.brarono.model.entity.HouseAd;

class HouseAdItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;

    HouseAdItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold HouseAd items at every position, or the cast throws.
        HouseAd ad = (HouseAd) parent.getItemAtPosition(position);
        Intent detailIntent = new Intent(view.getContext(), DynamicDetailsActivity.class);
        // Putting an object extra requires HouseAd to be Serializable or Parcelable; the receiver
        // reads it under the "ad" key.
        detailIntent.putExtra("ad", ad);
        fragment.startActivity(detailIntent);
    }

}
