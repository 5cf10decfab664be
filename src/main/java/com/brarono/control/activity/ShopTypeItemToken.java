package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;

import java.util.List;

/**
 * Captures Response<List<ShopItem>> for the preview list of the type screen.
 */
class ShopTypeItemToken extends TypeToken<Response<List<ShopItem>>> {
    final ShopTypeListActivity activity;

    ShopTypeItemToken(ShopTypeListActivity activity) {
        this.activity = activity;
    }
}
