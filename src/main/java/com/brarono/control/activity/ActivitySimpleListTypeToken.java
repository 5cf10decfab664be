/*
 * Subclassing TypeToken keeps the full generic type Response<List<ActivitySimpleEntity>> at
 * runtime, so Gson can parse a response body into that shape.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class ActivitySimpleListTypeToken extends TypeToken<Response<List<ActivitySimpleEntity>>> {
    final BBSandAActivity activity;

    ActivitySimpleListTypeToken(BBSandAActivity activity) {
        this.activity = activity;
    }
}
