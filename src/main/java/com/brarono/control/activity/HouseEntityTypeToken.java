/*
 * Gson type token for a Response that wraps a list of HouseEntity. Subclassing keeps the nested
 * generic type available at runtime.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseEntityTypeToken extends TypeToken<Response<List<HouseEntity>>> {

    final HouseListLoader loader;

    HouseEntityTypeToken(HouseListLoader loader) {
        this.loader = loader;
    }
}
