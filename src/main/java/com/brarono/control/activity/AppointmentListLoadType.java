/*
 * Captures Response<List<HouseEntity>> for Gson, so list replies parse into HouseEntity items
 * instead of generic maps, which erasure would cause.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class AppointmentListLoadType extends TypeToken<Response<List<HouseEntity>>> {
    final MyAppointmentActivity activity;
    AppointmentListLoadType(MyAppointmentActivity activity){
        super();
        this.activity = activity;
    }
}
