/*
 * Gson type token that captures Response<List<PostTypeEntity>> for parsing; the stored fragment is
 * not needed to get the type.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.PostTypeEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class PostTypeListToken extends TypeToken<Response<List<PostTypeEntity>>> {
    final ShopAppointmentTwo fragment;

    PostTypeListToken(ShopAppointmentTwo fragment) {
        this.fragment = fragment;
    }
}
