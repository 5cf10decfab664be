/*
 * Gson TypeToken subclass that captures Response<List<ShopTypeEntity>>. It is another parse target
 * for ShopListActivity's filter category lists, keeping the element type.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeListToken5 extends TypeToken<Response<List<ShopTypeEntity>>> {
    final ShopListActivity shopListActivity;

    ShopTypeListToken5(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }
}
