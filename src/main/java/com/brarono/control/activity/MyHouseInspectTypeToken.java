/*
 * Gson type token whose generic superclass records Response<List<MyAppointmentHouseShow>>, so
 * getType keeps the element type for deserializing.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.MyAppointmentHouseShow;
import com.brarono.model.entity.Response;

import java.util.List;

class MyHouseInspectTypeToken extends TypeToken<Response<List<MyAppointmentHouseShow>>> {
    final MyHouseInspectActivity activity;

    MyHouseInspectTypeToken(MyHouseInspectActivity activity) {
        this.activity = activity;
    }
}
