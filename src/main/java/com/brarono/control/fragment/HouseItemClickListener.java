/*
 * Item click handler that opens HouseInfoActivity for the HouseEntity at the clicked position,
 * using the clicked view's context.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.model.entity.HouseEntity;

class HouseItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;

    HouseItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HouseEntity entity = (HouseEntity) parent.getItemAtPosition(position);
        Intent detailIntent = new Intent(view.getContext(), HouseInfoActivity.class);
        // Only "houseentity" is sent, with no "key" extra, unlike the listeners that send 2 or 3.
        detailIntent.putExtra("houseentity", entity);
        fragment.startActivity(detailIntent);
    }

}
