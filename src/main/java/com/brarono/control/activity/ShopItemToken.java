/*
 * Gson type token for a single-item reply: the subclass lets getType carry the ShopItem argument
 * of Response into fromJson.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;

/**
 * Captures Response<ShopItem> for the brand detail reply.
 */
class ShopItemToken extends TypeToken<Response<ShopItem>> {
    final ShopinfoActivity activity;

    ShopItemToken(ShopinfoActivity activity) {
        this.activity = activity;
    }
}
