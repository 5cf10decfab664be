/*
 * Gson type token whose generic superclass records Response<ActivityEntity>, so getType reports
 * the full parameterized type at runtime.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ActivityEntity;
import com.brarono.model.entity.Response;

class BBSInfoTypeToken extends TypeToken<Response<ActivityEntity>> {
    final BBSInfoActivity activity;

    BBSInfoTypeToken(BBSInfoActivity activity) {
        this.activity = activity;
    }
}
