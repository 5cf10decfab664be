/*
 * Carries the generic type Response<List<RecordActivityEntity>> for Gson. Subclassing TypeToken
 * keeps the type argument, which a plain class literal would drop.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.RecordActivityEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class RecordActivityListTypeToken extends TypeToken<Response<List<RecordActivityEntity>>> {


    private final ToolsChildActivity activity;


    RecordActivityListTypeToken(ToolsChildActivity householdEnum) {
        super();
        this.activity = householdEnum;

    }
}
