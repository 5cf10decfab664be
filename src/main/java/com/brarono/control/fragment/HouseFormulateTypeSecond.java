/*
 * Gson type token that keeps the nested Response<FormulateEntity<List<HouseEntity>>> type at
 * runtime, the same type that HouseFormulateType captures.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.FormulateEntity;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseFormulateTypeSecond extends TypeToken<Response<FormulateEntity<List<HouseEntity>>>> {
    HouseFormulateTypeSecond(HomeFragment fragment) {
    }
}
