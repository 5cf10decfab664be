/*
 * Gson TypeToken for Response<List<QuestionEntity>> that keeps the question list type when replies
 * are parsed; it holds a QandAF.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class QandAListTypeToken extends TypeToken<Response<List<QuestionEntity>>> {
    private final QandAF owner;

    QandAListTypeToken(QandAF owner2) {
        owner = owner2;
    }
}
