/*
 * Subclass of TypeToken that keeps Response<List<HouseEntity>> available at runtime for Gson. The
 * load task reference is only held.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class MyCollectionFragment2TypeToken extends TypeToken<Response<List<HouseEntity>>> {

    final MyCollectionFragment2LoadTask task;

    MyCollectionFragment2TypeToken(MyCollectionFragment2LoadTask task) {
        super();
        this.task = task;
    }
}
