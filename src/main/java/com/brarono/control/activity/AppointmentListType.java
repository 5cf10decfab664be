/*
 * Captures Response<List<HouseEntity>> for Gson, so list replies keep their HouseEntity element
 * type when parsed.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class AppointmentListType extends TypeToken<Response<List<HouseEntity>>> {
    final MyAppointmentActivity activity;
    AppointmentListType(MyAppointmentActivity activity){
        super();
        this.activity = activity;
    }
}
