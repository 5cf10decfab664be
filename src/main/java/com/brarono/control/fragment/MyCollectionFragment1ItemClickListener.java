/*
 * Opens HouseInfoActivity for the tapped row of MyCollectionFragment1. It passes key 2 and the
 * house at that position in fragment.houses.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.HouseInfoActivity;

import java.io.Serializable;

class MyCollectionFragment1ItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final MyCollectionFragment1 fragment;

    MyCollectionFragment1ItemClickListener(MyCollectionFragment1 fragment) {
        super();
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), HouseInfoActivity.class);
        intent.putExtra("key", 2);
        // The position indexes fragment.houses directly, so the adapter rows must match that
        // list's order. The entity is cast to Serializable so it can go into the intent.
        intent.putExtra("houseentity", (Serializable)this.fragment.houses.get(position));
        this.fragment.getActivity().startActivity(intent);
    }
}
