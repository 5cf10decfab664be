/*
 * Captures Response<List<MyAskHomeEntity>> for Gson, so a reply holding several questions keeps
 * its element type when parsed.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.MyAskHomeEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class MyQuestionListType extends TypeToken<Response<List<MyAskHomeEntity>>> {
    final MyAskHomekActivity activity;
    MyQuestionListType(MyAskHomekActivity activity){
        super();
        this.activity = activity;
    }
}
