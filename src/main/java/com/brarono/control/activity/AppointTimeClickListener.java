/*
 * On a row tap, opens HouseAppointTimeActivity with the tapped row's appointment visit id under
 * "ID". The adapter item must be a HouseEntity, or the cast throws ClassCastException.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;

class AppointTimeClickListener implements AdapterView.OnItemClickListener {
    final MyAppointmentActivity activity;
    AppointTimeClickListener(MyAppointmentActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity.getBaseContext(),HouseAppointTimeActivity.class);
        HouseEntity te = (HouseEntity) adapterView.getItemAtPosition(position);
        intent.putExtra("ID", te.getHouseAppointmentVisitId());
        activity.startActivity(intent);
    }
}
