/*
 * Gson TypeToken subclass that captures Response<List<ShopMapItem>>. It gives ShopMapActivity a
 * parse target for typed map lists despite erasure.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopMapItem;

import java.util.List;

class ShopMapListToken1 extends TypeToken<Response<List<ShopMapItem>>> {
    final ShopMapActivity shopMapActivity;

    ShopMapListToken1(ShopMapActivity shopMapActivity) {
        this.shopMapActivity = shopMapActivity;
    }
}
