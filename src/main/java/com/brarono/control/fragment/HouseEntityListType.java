/*
 * Gson type token that keeps the full Response<List<HouseEntity>> generic type at runtime.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseEntityListType extends TypeToken<Response<List<HouseEntity>>> {

    HouseEntityListType(HomeFragment fragment) {
    }

}
