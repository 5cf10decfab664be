package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

/**
 * Gson type token whose generic superclass records Response<List<ProjectReleaseEntity>>. The owner
 * field only keeps the runnable that created it.
 */
class MyHouseReleaseProjectTypeToken extends TypeToken<Response<List<ProjectReleaseEntity>>> {
    final MyHouseReleaseProjectParseRunnable owner;

    MyHouseReleaseProjectTypeToken(MyHouseReleaseProjectParseRunnable owner) {
        this.owner = owner;
    }
}
