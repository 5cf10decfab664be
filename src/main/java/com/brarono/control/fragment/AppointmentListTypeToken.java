/*
 * Subclassing TypeToken keeps the generic type Response<List<HouseAppointmentEntity>> at runtime,
 * so Gson can parse that shape. The fragment passed in is only held.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class AppointmentListTypeToken extends TypeToken<Response<List<HouseAppointmentEntity>>> {

    final AppointmentFragment fragment;

    AppointmentListTypeToken(AppointmentFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
