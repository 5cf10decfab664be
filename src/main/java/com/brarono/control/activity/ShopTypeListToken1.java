/*
 * Gson TypeToken subclass that captures Response<List<ShopTypeEntity>>. It lets ShopListActivity
 * parse filter category lists with their element type intact.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeListToken1 extends TypeToken<Response<List<ShopTypeEntity>>> {
    final ShopListActivity shopListActivity;

    ShopTypeListToken1(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }
}
