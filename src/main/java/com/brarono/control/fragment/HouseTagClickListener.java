/*
 * Click handler that opens HouseInfoActivity for the HouseEntity stored as the clicked view's tag.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.model.entity.HouseEntity;

class HouseTagClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    HouseTagClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public void onClick(View view) {
        // Each view using this listener must carry a HouseEntity tag, or the cast throws.
        HouseEntity entity = (HouseEntity) view.getTag();
        Intent intent = new Intent(view.getContext(), HouseInfoActivity.class);
        // The "key" extra is 3 here, where the list item listeners send 2.
        intent.putExtra("key", 3);
        intent.putExtra("houseentity", entity);
        fragment.startActivity(intent);
    }
}
