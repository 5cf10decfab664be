/*
 * Gson TypeToken subclass that captures Response<List<ShopItem>>. It gives ShopListActivity a
 * second parse target for typed shop list replies.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;

import java.util.List;

class ShopItemListToken2 extends TypeToken<Response<List<ShopItem>>> {
    final ShopListActivity shopListActivity;

    ShopItemListToken2(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }
}
