/*
 * Gson type token that keeps the full Response<List<HouseAd>> generic type at runtime.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseAdListType extends TypeToken<Response<List<HouseAd>>> {

    HouseAdListType(HomeFragment fragment) {
    }

}
