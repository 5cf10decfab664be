/*
 * Gson type token for a Response wrapping a list of HouseEntity, used by HouseListAltRunnable so
 * parsing keeps the element type.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseEntityListAltTypeToken extends TypeToken<Response<List<HouseEntity>>> {
    final HouseListAltRunnable parent;

    HouseEntityListAltTypeToken(HouseListAltRunnable parent) {
        this.parent = parent;
    }
}
