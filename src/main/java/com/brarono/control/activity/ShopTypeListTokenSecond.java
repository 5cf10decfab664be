/*
 * Gson type token for Response<List<ShopTypeEntity>>, the same type as ShopTypeListTokenFirst; the
 * activity field only holds the creating FormulateBrandActivity.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeListTokenSecond extends TypeToken<Response<List<ShopTypeEntity>>> {

    final FormulateBrandActivity activity;

    ShopTypeListTokenSecond(FormulateBrandActivity activity) {
        this.activity = activity;
    }
}
