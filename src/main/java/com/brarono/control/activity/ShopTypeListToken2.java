/*
 * Gson type token for Response<List<ShopTypeEntity>>, created by FindBrandTypeResultTask for its
 * kind 608 parse.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeListToken2 extends TypeToken<Response<List<ShopTypeEntity>>> {
    final FindBrandTypeResultTask task;

    ShopTypeListToken2(FindBrandTypeResultTask task) {
        this.task = task;
    }
}
