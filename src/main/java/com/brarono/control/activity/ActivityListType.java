/*
 * Captures the full type Response<List<ActivitySimpleEntity>> so Gson can parse the nested list
 * through getType(), which erasure would otherwise lose.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class ActivityListType extends TypeToken<Response<List<ActivitySimpleEntity>>> {
    final MyBBSandAActivity activity;
    ActivityListType(MyBBSandAActivity activity){
        super();
        this.activity = activity;
    }
}
