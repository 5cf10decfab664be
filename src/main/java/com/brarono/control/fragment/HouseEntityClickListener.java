/*
 * Item click handler that opens HouseInfoActivity for the HouseEntity at the clicked position.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.model.entity.HouseEntity;

class HouseEntityClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;

    HouseEntityClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HouseEntity enty = (HouseEntity) parent.getItemAtPosition(position);
        Intent intent = new Intent(view.getContext(), HouseInfoActivity.class);
        // The "key" extra is 2 here. HouseTagClickListener sends 3, and HouseItemClickListener
        // sends no key.
        intent.putExtra("key", 2);
        // HouseEntity must be Serializable or Parcelable to travel as an extra.
        intent.putExtra("houseentity", enty);
        fragment.startActivity(intent);
    }

}
