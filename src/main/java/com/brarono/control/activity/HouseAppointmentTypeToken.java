/*
 * Gson type token for a Response wrapping a single HouseAppointmentEntity. It keeps the generic
 * type that a plain class literal would lose.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;

class HouseAppointmentTypeToken extends TypeToken<Response<HouseAppointmentEntity>> {
    final HouseAppointShowActivity activity;

    HouseAppointmentTypeToken(HouseAppointShowActivity activity) {
        this.activity = activity;
    }
}
