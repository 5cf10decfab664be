/*
 * Gson type token for a Response wrapping a list of HouseEntity, used by HouseListOtherRunnable so
 * parsing keeps the element type.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseEntityListOtherTypeToken extends TypeToken<Response<List<HouseEntity>>> {
    final HouseListOtherRunnable parent;

    HouseEntityListOtherTypeToken(HouseListOtherRunnable parent) {
        this.parent = parent;
    }
}
