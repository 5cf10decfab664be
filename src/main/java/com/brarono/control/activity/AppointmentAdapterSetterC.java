/*
 * Fills listViewThree with a new HouseListAdapter over the response data. Because Response is raw,
 * the cast is unchecked, so data must be a List of HouseEntity items.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class AppointmentAdapterSetterC implements Runnable {
    final MyAppointmentActivity activity;
    final Response response;
    AppointmentAdapterSetterC(MyAppointmentActivity activity,Response response){
        this.activity = activity;this.response = response;
    }
    public void run(){
        activity.listViewThree.setAdapter(new HouseListAdapter((List<HouseEntity>)response.data, activity.getBaseContext()));
    }
}
