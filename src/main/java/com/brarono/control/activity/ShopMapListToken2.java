/*
 * Gson TypeToken subclass that captures Response<List<ShopMapItem>>. It is another typed parse
 * target for ShopMapActivity's map list replies.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopMapItem;

import java.util.List;

class ShopMapListToken2 extends TypeToken<Response<List<ShopMapItem>>> {
    final ShopMapActivity shopMapActivity;

    ShopMapListToken2(ShopMapActivity shopMapActivity) {
        this.shopMapActivity = shopMapActivity;
    }
}
