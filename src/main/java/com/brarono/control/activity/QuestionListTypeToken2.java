/*
 * Carries the generic type Response<List<QuestionEntity>> for Gson, so ParseTagsQuestionsTask can
 * get the full parameterized type from getType().
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class QuestionListTypeToken2 extends TypeToken<Response<List<QuestionEntity>>> {


		private final ParseTagsQuestionsTask task;


		QuestionListTypeToken2(ParseTagsQuestionsTask parseTagsQuestionsTask) {
			super();
			this.task = parseTagsQuestionsTask;

		}
	}
