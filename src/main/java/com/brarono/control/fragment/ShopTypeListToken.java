/*
 * Gson type token that captures Response<List<ShopTypeEntity>> for parsing; the stored fragment is
 * not needed to get the type.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeListToken extends TypeToken<Response<List<ShopTypeEntity>>> {
    final ShopAppointmentTwo fragment;

    ShopTypeListToken(ShopAppointmentTwo fragment) {
        this.fragment = fragment;
    }
}
