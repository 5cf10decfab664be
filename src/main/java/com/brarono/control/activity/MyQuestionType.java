/*
 * Captures Response<MyAskHomeEntity> for Gson, for replies whose data is a single MyAskHomeEntity
 * rather than a list.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.MyAskHomeEntity;
import com.brarono.model.entity.Response;

class MyQuestionType extends TypeToken<Response<MyAskHomeEntity>> {
    final MyAskHomekActivity activity;
    MyQuestionType(MyAskHomekActivity activity){
        super();
        this.activity = activity;
    }
}
