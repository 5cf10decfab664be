/*
 * Gson type token that keeps the full Response<List<ShopItem>> generic type at runtime.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;

import java.util.List;

class ShopItemListType extends TypeToken<Response<List<ShopItem>>> {

    ShopItemListType(HomeFragment fragment) {
    }

}
