/*
 * Gson TypeToken subclass that captures Response<List<ShopMapItem>>. It lets ShopMapActivity parse
 * map item lists with their element type intact.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopMapItem;

import java.util.List;

class ShopMapItemListToken1 extends TypeToken<Response<List<ShopMapItem>>> {
    final ShopMapActivity shopMapActivity;

    ShopMapItemListToken1(ShopMapActivity shopMapActivity) {
        this.shopMapActivity = shopMapActivity;
    }
}
