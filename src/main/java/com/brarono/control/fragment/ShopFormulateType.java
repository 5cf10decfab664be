/*
 * Gson type token that keeps the nested Response<FormulateEntity<List<ShopItem>>> generic type at
 * runtime.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.FormulateEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;

import java.util.List;

class ShopFormulateType extends TypeToken<Response<FormulateEntity<List<ShopItem>>>> {
    ShopFormulateType(HomeFragment fragment) {
    }
}
