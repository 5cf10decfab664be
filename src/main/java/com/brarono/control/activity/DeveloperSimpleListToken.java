/*
 * Gson type token for Response<List<DeveloperSimpleEntity>>. Subclassing keeps the generic
 * argument at runtime, so getType() can be passed to fromJson.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.DeveloperSimpleEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class DeveloperSimpleListToken extends TypeToken<Response<List<DeveloperSimpleEntity>>> {
    final DevelopersSearchResponseTask task;

    DeveloperSimpleListToken(DevelopersSearchResponseTask task) {
        this.task = task;
    }

}
