/*
 * Gson type token for Response<HouseAd>, keeping the generic type at runtime; it holds a
 * DynamicDetailsActivity reference.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;

class HouseAdResponseToken extends TypeToken<Response<HouseAd>> {
    final DynamicDetailsActivity activity;

    HouseAdResponseToken(DynamicDetailsActivity activity) {
        this.activity = activity;
    }
}
