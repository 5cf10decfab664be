/*
 * Gson type token for a Response wrapping a list of HouseFloors, so the floor list parses into
 * typed HouseFloors items.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseFloors;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseFloorsListTypeToken extends TypeToken<Response<List<HouseFloors>>> {
    final HouseFloorActivity activity;

    HouseFloorsListTypeToken(HouseFloorActivity activity) {
        this.activity = activity;
    }
}
