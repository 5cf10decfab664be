/*
 * Opens HouseInfoActivity for a tapped house in MyCollectionFragment0. Unlike the other collection
 * item listeners shown, it puts no "key" extra.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.model.entity.HouseEntity;

class MyCollectionHouseClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MyCollectionFragment0 fragment;

    MyCollectionHouseClickListener(MyCollectionFragment0 fragment) {
        super();
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), HouseInfoActivity.class);
        // The row comes from the bound adapter through getItemAtPosition, not from
        // fragment.houses. It must be a HouseEntity, or the cast fails.
        intent.putExtra("houseentity", (HouseEntity)parent.getItemAtPosition(position));
        fragment.getActivity().startActivity(intent);
    }
}
