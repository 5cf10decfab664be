/*
 * Gson type token: subclassing TypeToken keeps the generic argument, so getType gives Gson a
 * response-of-list-of-ShopItem type that a class literal could not express.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;

import java.util.List;

/**
 * Captures Response<List<ShopItem>> for the search results.
 */
class ShopItemSearchToken extends TypeToken<Response<List<ShopItem>>> {
    final ShopSearchActivity activity;

    ShopItemSearchToken(ShopSearchActivity activity) {
        this.activity = activity;
    }
}
