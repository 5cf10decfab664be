/*
 * Opens HouseInfoActivity for the tapped house in RentList. It passes the HouseEntity, a fixed
 * "key" of 2 and, depending on the house, a "cmode" extra.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.model.entity.HouseEntity;

class HouseItemClickListener2 implements AdapterView.OnItemClickListener {
    private final RentList owner;

    HouseItemClickListener2(RentList owner2) {
        owner = owner2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HouseEntity house = (HouseEntity) parent.getItemAtPosition(position);

        Intent intent = new Intent(owner.getActivity(), HouseInfoActivity.class);
        intent.putExtra("houseentity", house);
        // The two checks give these results: mode -1 with category 2 sends no cmode, another mode
        // with category 2 sends 69, and any category other than 2 sends 70.
        if (owner.mode != -1) {
            intent.putExtra("cmode", 69);
        }

        if (Integer.valueOf(house.getActivityCategoryId()) == 2) {
        } else {
            intent.putExtra("cmode", 70);
        }

        intent.putExtra("key", 2);
        owner.startActivity(intent);
    }
}
