/*
 * Gson type token whose generic superclass records Response<List<BrandPreferEntity>>, so getType
 * keeps the list element type at runtime.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.BrandPreferEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class MyCouponTypeToken extends TypeToken<Response<List<BrandPreferEntity>>> {
    final MyCouponActivity activity;

    MyCouponTypeToken(MyCouponActivity activity) {
        this.activity = activity;
    }
}
