/*
 * Opens HouseInfoActivity for a tapped row of the alternate house list, passing that row's
 * HouseEntity under "houseentity". Unlike the other two house list listeners, it adds no "key"
 * extra.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;

class HouseListAltItemClickListener implements AdapterView.OnItemClickListener {
    final HouseListAltRunnable parent;

    HouseListAltItemClickListener(HouseListAltRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(parent.activity
                .getBaseContext(), HouseInfoActivity.class);
        // The item comes from the adapter, so it matches the row the user tapped.
        HouseEntity item = (HouseEntity) (adapterView)
                .getItemAtPosition(i);
        intent.putExtra("houseentity", item);
        parent.activity.startActivity(intent);
    }
}
