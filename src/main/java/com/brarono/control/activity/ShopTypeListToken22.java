/*
 * Gson TypeToken subclass that captures Response<List<ShopTypeEntity>>. It is one of several typed
 * parse targets ShopListActivity uses for filter categories.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeListToken22 extends TypeToken<Response<List<ShopTypeEntity>>> {
    final ShopListActivity shopListActivity;

    ShopTypeListToken22(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }
}
