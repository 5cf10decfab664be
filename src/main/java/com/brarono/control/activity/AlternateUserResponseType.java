/*
 * Gives Gson the Response<UserEntity> type, so the reply's data field is parsed as a UserEntity
 * rather than a generic map.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserEntity;

class AlternateUserResponseType extends TypeToken<Response<UserEntity>> {
    final AlternateLoginHandler loginTask;
    AlternateUserResponseType(AlternateLoginHandler task){
        super();
        this.loginTask = task;
    }
}
