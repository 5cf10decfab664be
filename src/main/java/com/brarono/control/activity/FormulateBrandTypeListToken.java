/*
 * Gson type token for Response<List<ShopTypeEntity>>. It keeps the generic type at runtime for
 * fromJson and holds a FormulateBrandActivity reference.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class FormulateBrandTypeListToken extends TypeToken<Response<List<ShopTypeEntity>>> {
    final FormulateBrandActivity activity;

    FormulateBrandTypeListToken(FormulateBrandActivity activity) {
        this.activity = activity;
    }
}
