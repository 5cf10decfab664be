/*
 * Turns a question-search reply into QuestionEntity objects and appends them to
 * TagsQuestionSearchResult's questions list. It then attaches a new QuestionListAdapter to the
 * listView. Any exception during parsing or display is caught and logged.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.List;

class ParseTagsQuestionsTask implements
		Runnable {
	final TagsQuestionSearchResult activity;
	final Task response;

	ParseTagsQuestionsTask(
			TagsQuestionSearchResult context,
			Task json
	) {
		super();
		this.activity = context;
		this.response = json;
	}

	@Override
	public void run() {
		try {
			final TypeToken<Response<List<QuestionEntity>>> typeToken = new QuestionListTypeToken2(
					this);
			final Gson gson = new Gson();
			final Response<List<QuestionEntity>> map = gson.fromJson(
					this.response.getPayload().toString(), typeToken.getType());
			// New results are added after any already in questions, so repeated replies build up.
			// A null data field adds nothing and leaves the adapter unchanged.
			if (map.data != null) {
				this.activity.questions.addAll(map.data);
				Log.d("TagsQuestionSearchResult",
						"mList==="
								+ activity.questions.size());
				// A new adapter is set on each reply instead of notifying the existing one.
				this.activity.listView.setAdapter(this.activity
						.new QuestionListAdapter());
			}

		} catch (Exception e) {
			Log.d("TagsQuestionSearchResult",
					e.getMessage() + "");
		}
	}
}
