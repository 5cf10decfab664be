/*
 * Click handler that asks the server to mark an answer as the good answer, tagged with kind 128,
 * and shows the small loading dialog while the activity waits for the response.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class MarkGoodsAnswerListener implements View.OnClickListener {
    final QAInfoActivity.AnswerAdapter adapter;
    final QAInfoActivity activity;

    MarkGoodsAnswerListener(QAInfoActivity.AnswerAdapter adapter, QAInfoActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<>();
        // Uses the answer stored earlier by a like, dislike or report-dialog click rather than a
        // view tag; if selectedAnswer is null this throws.
        params.put("answerId", adapter.activity.selectedAnswer.getAnswerId());
        MapRequest mr = new MapRequest("http://www.realty-portal.example/user_mobile/questionsAnswer/changeToGoodsAnswer.do", params);
        mr.setListener(adapter.activity);
        TaskEvent event = new TaskEvent(128, mr);
        TaskQueue.getInstance().enqueue(event);
        adapter.activity.showSloadingDialog(true);
    }
}
