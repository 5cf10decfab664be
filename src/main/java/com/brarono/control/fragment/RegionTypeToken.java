/*
 * Gson TypeToken capturing Response<List<Region>> so that region lists parse with their generic
 * type; it holds a RentList.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;

import java.util.List;

class RegionTypeToken extends TypeToken<Response<List<Region>>> {
    private final RentList owner;

    RegionTypeToken(RentList owner2) {
        owner = owner2;
    }
}
