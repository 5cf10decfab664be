/*
 * Fills listViewTwo with a new HouseListAdapter over the response data. Because Response is raw,
 * the cast is unchecked, so data must be a List of HouseEntity items.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class AppointmentAdapterSetterB implements Runnable {
    final MyAppointmentActivity activity;
    final Response response;
    AppointmentAdapterSetterB(MyAppointmentActivity activity,Response response){
        this.activity = activity;this.response = response;
    }
    public void run(){
        activity.listViewTwo.setAdapter(new HouseListAdapter((List<HouseEntity>)response.data, activity.getBaseContext()));
    }
}
