/*
 * Gson type token for Response<List<Region>>, keeping the generic type at runtime; it holds a
 * FindBrandActivity reference.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;

import java.util.List;

class RegionListToken extends TypeToken<Response<List<Region>>> {
    final FindBrandActivity activity;

    RegionListToken(FindBrandActivity activity) {
        this.activity = activity;
    }
}
