/*
 * Gives Gson the Response<UserEntity> type, so the login reply's data field parses as a
 * UserEntity.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserEntity;

class UserResponseType extends TypeToken<Response<UserEntity>> {
    final LoginResponseHandler loginTask;
    UserResponseType(LoginResponseHandler task){
        super();
        this.loginTask = task;
    }
}
