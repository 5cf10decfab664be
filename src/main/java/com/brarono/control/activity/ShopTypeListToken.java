/*
 * Subclasses Gson's TypeToken so the generic type Response<List<ShopTypeEntity>> survives erasure
 * and can be given to Gson when parsing a shop-type list.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeListToken extends TypeToken<Response<List<ShopTypeEntity>>> {
    final BrandAuthenticationActivity activity;

    ShopTypeListToken(BrandAuthenticationActivity activity) {
        this.activity = activity;
    }

}
