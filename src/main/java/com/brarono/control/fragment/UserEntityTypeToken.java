/*
 * Gson TypeToken for Response<UserEntity>, a single user rather than a list; it holds a
 * RegisterThree.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserEntity;

class UserEntityTypeToken extends TypeToken<Response<UserEntity>> {
    private final RegisterThree owner;

    UserEntityTypeToken(RegisterThree owner2) {
        owner = owner2;
    }
}
