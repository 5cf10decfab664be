/*
 * Subclassing TypeToken keeps Response<List<HouseEntity>> available at runtime, so Gson can parse
 * house list responses into it.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseListTypeToken extends TypeToken<Response<List<HouseEntity>>> {
    final SearchHousByNameActivity activity;

    HouseListTypeToken(SearchHousByNameActivity activity) {
        this.activity = activity;
    }
}
