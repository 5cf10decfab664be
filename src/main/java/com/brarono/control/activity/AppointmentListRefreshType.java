/*
 * Captures Response<List<HouseEntity>> for Gson, so refreshed list replies parse into HouseEntity
 * items rather than generic maps.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class AppointmentListRefreshType extends TypeToken<Response<List<HouseEntity>>> {
    final MyAppointmentActivity activity;
    AppointmentListRefreshType(MyAppointmentActivity activity){
        super();
        this.activity = activity;
    }
}
