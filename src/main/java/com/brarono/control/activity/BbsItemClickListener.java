/*
 * Opens a screen for a tapped list row, chosen by the row's type. Type 1 goes to
 * WatchHouseGroupActivity. Every other type goes to BBSInfoActivity with the row attached under
 * "ase".
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseShowings;

class BbsItemClickListener implements AdapterView.OnItemClickListener {
    final MyBBSandAActivity activity;

    BbsItemClickListener(MyBBSandAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(this.activity.getBaseContext(), BBSInfoActivity.class);
        // The adapter item is cast to ActivitySimpleEntity, so the list must be backed by that
        // type.
        ActivitySimpleEntity o = (ActivitySimpleEntity) adapterView.getItemAtPosition(position);
        intent.putExtra("ase", o);
        // Type 2 adds mode 20. Types other than 1 and 2 open the same screen with no mode extra.
        if (o.getType() == (short) 2) {
            intent.putExtra("mode", 20);
        } else if (o.getType() == (short) 1) {
            // Type 1 builds a new HouseShowings that holds only the row id. The intent built above
            // is never started because this branch returns early.
            Intent intent1 = new Intent(this.activity.getBaseContext(), WatchHouseGroupActivity.class);
            HouseShowings hs = new HouseShowings();
            hs.setHouseShowingsId(Long.valueOf(o.getId()));
            HouseEntity house = new HouseEntity();
            house.setLatitude(hs.getHouseLatitude() + "");
            house.setLongitude(hs.getHouseLongitude() + "");
            intent1.putExtra("house", hs);
            intent1.putExtra("houseentity", house);
            this.activity.startActivity(intent1);
            return;
        }
        this.activity.startActivity(intent);
    }
}
