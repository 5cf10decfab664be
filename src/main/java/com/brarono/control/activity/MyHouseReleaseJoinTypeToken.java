/*
 * Gson type token whose generic superclass records Response<List<MyJoinEntity>>. The owner field
 * only keeps the parsing runnable that created it.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.MyJoinEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class MyHouseReleaseJoinTypeToken extends TypeToken<Response<List<MyJoinEntity>>> {
    final MyHouseReleaseJoinParseRunnable owner;

    MyHouseReleaseJoinTypeToken(MyHouseReleaseJoinParseRunnable owner) {
        this.owner = owner;
    }
}
