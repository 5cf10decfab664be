/*
 * Carries the generic type Response<List<HouseShowings>> for Gson, so getType() keeps the element
 * type that a plain class literal would lose.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseShowings;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseShowingsListTypeToken extends TypeToken<Response<List<HouseShowings>>> {


    private final BBSandAActivity activity;


    HouseShowingsListTypeToken(BBSandAActivity activity) {
        super();
        this.activity = activity;

    }
}
