/*
 * Gson type token for Response<List<ShopTypeEntity>>. Subclassing preserves the generic argument
 * for fromJson; it holds a FormulateBrandActivity reference.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class FormulateShopTypeListToken extends TypeToken<Response<List<ShopTypeEntity>>> {
    final FormulateBrandActivity activity;

    FormulateShopTypeListToken(FormulateBrandActivity activity) {
        this.activity = activity;
    }
}
