/*
 * Gson type token that carries the full generic type of a Response wrapping a list of
 * HouseMBuilding, so parsing keeps the element type.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseMBuilding;
import com.brarono.model.entity.Response;

import java.util.List;

class BuildingListTypeToken extends TypeToken<Response<List<HouseMBuilding>>> {
    final HouseInfoChild activity;

    BuildingListTypeToken(HouseInfoChild activity) {
        this.activity = activity;
    }
}
