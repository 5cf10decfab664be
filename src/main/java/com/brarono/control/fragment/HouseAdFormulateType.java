/*
 * Gson type token that keeps the nested Response<FormulateEntity<List<HouseAd>>> generic type at
 * runtime.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.FormulateEntity;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseAdFormulateType extends TypeToken<Response<FormulateEntity<List<HouseAd>>>> {

    HouseAdFormulateType(HomeFragment fragment) {
    }

}
