/*
 * Gson TypeToken capturing Response<List<HouseTwoTypeEntity>> so that RegisterTwo's list replies
 * keep their generic type when parsed.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseTwoTypeEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class RegisterTwoTypeToken extends TypeToken<Response<List<HouseTwoTypeEntity>>> {
    private final RegisterTwo owner;

    RegisterTwoTypeToken(RegisterTwo owner2) {
        owner = owner2;
    }

}
