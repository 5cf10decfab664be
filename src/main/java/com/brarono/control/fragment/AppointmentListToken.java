/*
 * Gson type token that captures the generic type Response<List<HouseAppointmentEntity>> so a list
 * reply can be parsed; the fragment field takes no part in this.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class AppointmentListToken extends TypeToken<Response<List<HouseAppointmentEntity>>> {
    final AppointmentFragment fragment;

    AppointmentListToken(AppointmentFragment fragment) {
        this.fragment = fragment;
    }
}
