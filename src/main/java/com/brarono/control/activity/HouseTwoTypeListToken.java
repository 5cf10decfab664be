/*
 * A Gson type token that keeps the full generic type Response<List<HouseTwoTypeEntity>> at
 * runtime, so a reply can be parsed into typed list items despite erasure.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseTwoTypeEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseTwoTypeListToken extends TypeToken<Response<List<HouseTwoTypeEntity>>>
{
    final PersonalInformationActivity activity;
    HouseTwoTypeListToken(PersonalInformationActivity activity)
    {
        this.activity = activity;
    }
}
