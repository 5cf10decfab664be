/*
 * Gson type token for Response<UserEntity>, used by HomeRegisterPushRunnable; the owner field only
 * keeps a reference to that runnable.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserEntity;

class HomeUserEntityToken extends TypeToken<Response<UserEntity>> {

    final HomeRegisterPushRunnable owner;

    HomeUserEntityToken(HomeRegisterPushRunnable owner) {
        this.owner = owner;
    }
}
