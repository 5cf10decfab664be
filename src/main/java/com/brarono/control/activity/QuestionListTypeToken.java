/*
 * Subclassing TypeToken keeps Response<List<QuestionEntity>> at runtime, so Gson can parse
 * question list responses.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class QuestionListTypeToken extends TypeToken<Response<List<QuestionEntity>>> {
    final QuestionSearchTask parent;

    QuestionListTypeToken(QuestionSearchTask parent) {
        this.parent = parent;
    }
}
