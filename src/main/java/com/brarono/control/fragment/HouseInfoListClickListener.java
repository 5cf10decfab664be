/*
 * Item click handler that opens HouseInfoActivity for the clicked HouseEntity. It uses the
 * fragment's host activity as the intent's context.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.model.entity.HouseEntity;

class HouseInfoListClickListener implements AdapterView.OnItemClickListener {

    private final HomeFragment fragment;

    HouseInfoListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), HouseInfoActivity.class);
        HouseEntity entity = (HouseEntity) parent.getItemAtPosition(position);
        // The extras match HouseEntityClickListener: the entity goes under "houseentity" and "key"
        // is set to 2.
        intent.putExtra("houseentity", entity);
        intent.putExtra("key", 2);
        fragment.startActivity(intent);
    }

}
