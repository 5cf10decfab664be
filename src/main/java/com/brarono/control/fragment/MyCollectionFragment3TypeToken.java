/*
 * Subclass of TypeToken that keeps Response<List<HouseAd>> available at runtime for Gson. The
 * fragment reference is only held.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;

import java.util.List;

class MyCollectionFragment3TypeToken extends TypeToken<Response<List<HouseAd>>> {

    final MyCollectionFragment3 fragment;

    MyCollectionFragment3TypeToken(MyCollectionFragment3 fragment) {
        super();
        this.fragment = fragment;
    }
}
