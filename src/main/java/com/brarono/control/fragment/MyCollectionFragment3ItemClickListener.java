/*
 * Opens DynamicDetailsActivity for the tapped row and puts the HouseAd at that position under
 * "ad". The activity is started through the fragment itself.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.DynamicDetailsActivity;

import java.io.Serializable;

class MyCollectionFragment3ItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final MyCollectionFragment3 fragment;

    MyCollectionFragment3ItemClickListener(MyCollectionFragment3 fragment) {
        super();
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), DynamicDetailsActivity.class);
        // The position indexes houseAds directly, so the adapter rows must follow that list's
        // order. The cast lets the ad go into the intent.
        intent.putExtra("ad", (Serializable)this.fragment.houseAds.get(position));
        this.fragment.startActivity(intent);
    }
}
