/*
 * Subclasses Gson's TypeToken to keep the generic type Response<List<HouseEntity>>, which erasure
 * would drop, so Gson can parse a house-list reply.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseListTypeToken extends TypeToken<Response<List<HouseEntity>>>
{
    final CustomersList customersList;

    HouseListTypeToken(CustomersList customersList)
    {
        this.customersList = customersList;
    }
}
