/*
 * Gson type token for Response<List<HouseEntity>>; the subclass captures the full generic type,
 * and the owner field only holds the runnable that made it.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HomeSearchHouseListToken extends TypeToken<Response<List<HouseEntity>>> {

    final HomeSearchHistoryRunnable owner;

    HomeSearchHouseListToken(HomeSearchHistoryRunnable owner) {
        this.owner = owner;
    }
}
