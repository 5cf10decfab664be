/*
 * Opens HouseInfoActivity for a tapped row of the "other" house list, passing the adapter's
 * HouseEntity at that position and a "key" extra of 2. OpenHouseInfoListener and map mode 2 send
 * the same value.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;

class HouseListOtherItemClickListener implements AdapterView.OnItemClickListener {
    final HouseListOtherRunnable parent;

    HouseListOtherItemClickListener(HouseListOtherRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(parent.activity
                .getBaseContext(), HouseInfoActivity.class);
        HouseEntity item = (HouseEntity) (adapterView)
                .getItemAtPosition(i);
        intent.putExtra("houseentity", item);
        intent.putExtra("key", 2);
        parent.activity.startActivity(intent);
    }
}
