/*
 * Gson TypeToken subclass that captures Response<List<ShopTypeEntity>>. It gives ShopListActivity
 * a typed target for filter category replies despite generic erasure.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeListToken3 extends TypeToken<Response<List<ShopTypeEntity>>> {
    final ShopListActivity shopListActivity;

    ShopTypeListToken3(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }
}
