/*
 * Gson TypeToken for Response<List<HouseEntity>> that keeps the generic list type when house
 * replies are parsed; it holds a RentList.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseListTypeToken3 extends TypeToken<Response<List<HouseEntity>>> {
    private final RentList owner;

    HouseListTypeToken3(RentList owner2) {
        owner = owner2;
    }
}
