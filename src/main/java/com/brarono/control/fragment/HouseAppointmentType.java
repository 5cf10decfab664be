/*
 * Gson type token that keeps the Response<HouseAppointmentEntity> generic type at runtime.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;

class HouseAppointmentType extends TypeToken<Response<HouseAppointmentEntity>> {

    HouseAppointmentType(HouseAppointTimeF1 f) {

    }

}
