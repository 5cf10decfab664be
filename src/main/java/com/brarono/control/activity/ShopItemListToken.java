/*
 * Gson TypeToken subclass that captures Response<List<ShopItem>>. It lets shop list replies for
 * ShopListActivity keep their generic element type when parsed.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;

import java.util.List;

class ShopItemListToken extends TypeToken<Response<List<ShopItem>>> {
    final ShopListActivity shopListActivity;

    ShopItemListToken(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }
}
