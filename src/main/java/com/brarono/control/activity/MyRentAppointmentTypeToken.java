/*
 * A Gson TypeToken subclass that captures Response<List<HouseAppointmentEntity>>, so the full
 * generic type stays available at runtime when an appointment list reply is parsed.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class MyRentAppointmentTypeToken extends
        TypeToken<Response<List<HouseAppointmentEntity>>> {

    final MyRentActivity activity;

    MyRentAppointmentTypeToken(MyRentActivity activity) {
        super();
        this.activity = activity;
    }

}
