/*
 * Gson type token for Response<List<Region>>; the activity field only keeps a reference to the
 * FormulateBrandActivity that created it.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;

import java.util.List;

class RegionListTypeToken2 extends TypeToken<Response<List<Region>>> {

    final FormulateBrandActivity activity;

    RegionListTypeToken2(FormulateBrandActivity activity) {
        this.activity = activity;
    }
}
