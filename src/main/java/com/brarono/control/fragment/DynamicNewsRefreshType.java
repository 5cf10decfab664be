/*
 * Gson type token that keeps the full Response<List<HouseAd>> generic type at runtime for
 * DynamicNewsRefreshTask's parsing.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;

import java.util.List;

class DynamicNewsRefreshType extends TypeToken<Response<List<HouseAd>>> {

    DynamicNewsRefreshType(DynamicNewsRefreshTask task) {
    }

}
