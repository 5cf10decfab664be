/*
 * On a row tap, opens HouseInfoActivity with key 2. It passes a fresh HouseEntity that carries
 * only the tapped row's house id, not the row object itself.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;

class HouseInfoClickListener implements AdapterView.OnItemClickListener {
    final MyAppointmentActivity activity;
    HouseInfoClickListener(MyAppointmentActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity.getBaseContext(),HouseInfoActivity.class);
        HouseEntity te = new HouseEntity();
        // Other fields of the new entity keep whatever HouseEntity's no-argument constructor gives
        // them.
        te.setHouseId(((HouseEntity)adapterView.getItemAtPosition(position)).getHouseId());
        intent.putExtra("key", 2);
        intent.putExtra("houseentity", te);
        activity.startActivity(intent);
    }
}
