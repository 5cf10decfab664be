/*
 * Gson TypeToken subclass that captures Response<List<ShopTypeEntity>>. It lets ShopListActivity
 * rebuild a typed category list from a parsed reply.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeListToken4 extends TypeToken<Response<List<ShopTypeEntity>>> {
    final ShopListActivity shopListActivity;

    ShopTypeListToken4(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }
}
