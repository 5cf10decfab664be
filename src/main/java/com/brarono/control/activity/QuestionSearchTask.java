/*
 * Runnable that applies one finished task to the QuestionsSearch screen; it touches views, so it
 * must run on the UI thread. It first hides the small loading dialog, then branches on the task
 * kind: 100 hands the raw payload to parseTags, 101 parses it as a question list and shows it in
 * place of the tag layout, and any other kind is ignored.
 */
package com.brarono.control.activity;

import android.view.View;

import com.google.gson.Gson;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.List;

class QuestionSearchTask implements Runnable {
    final QuestionsSearch search;
    final Task result;

    QuestionSearchTask(QuestionsSearch search, Task result) {
        this.search = search;
        this.result = result;
    }

    @Override
    public void run() {
        search.showSloadingDialog(false);
        switch (result.getKind()) {
            case 100:
                search.parseTags(result.getPayload().toString());
                break;
            case 101:
                QuestionListTypeToken qltt = new QuestionListTypeToken(this);
                Response<List<QuestionEntity>> questionResponse = new Gson().fromJson(result.getPayload().toString(), qltt.getType());
                // A null data field leaves the previous results and views unchanged.
                if (questionResponse.data != null) {
                    search.results = questionResponse.data;
                    search.resultAdapter.notifyDataSetChanged();
                    // The swap from tags to results happens once; later results only refresh the
                    // adapter.
                    if (search.resultList.getVisibility() != View.VISIBLE) {
                        search.tagLayout.setVisibility(View.GONE);
                        search.resultList.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
