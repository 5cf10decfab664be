/*
 * A Gson TypeToken subclass that captures Response<List<ActivitySimpleEntity>>, so the full
 * generic type stays available at runtime when an activity list reply is parsed.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class MyRentActivitySimpleTypeToken extends
        TypeToken<Response<List<ActivitySimpleEntity>>> {

    final MyRentActivity activity;

    MyRentActivitySimpleTypeToken(MyRentActivity activity) {
        super();
        this.activity = activity;
    }

}
