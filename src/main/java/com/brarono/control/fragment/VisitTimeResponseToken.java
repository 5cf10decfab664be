/*
 * Gson type token that captures Response<HouseAppointmentEntity>, used by AppointmentVisitTimeTask
 * to parse its reply; the task field is not read.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;

class VisitTimeResponseToken extends TypeToken<Response<HouseAppointmentEntity>> {
    final AppointmentVisitTimeTask task;

    VisitTimeResponseToken(AppointmentVisitTimeTask task) {
        this.task = task;
    }
}
