/*
 * Click handler that sends a like for one answer: it takes the AnswerEntity from the clicked
 * view's tag, stores it as selectedAnswer, and queues a request with type 1 whose response goes to
 * the activity.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.AnswerEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class LikeAnswerListener implements View.OnClickListener {
    final QAInfoActivity.AnswerAdapter adapter;

    LikeAnswerListener(QAInfoActivity.AnswerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an AnswerEntity or the cast fails.
        AnswerEntity ae = (AnswerEntity) v.getTag();
        adapter.activity.selectedAnswer = ae;
        Map<String, Object> params = new HashMap<>();
        params.put("answerId", ae.getAnswerId());
        params.put("type", 1);
        MapRequest mr = new MapRequest("http://www.realty-portal.example/user_mobile/questionsAnswer/addLikeOrTread.do", params);
        mr.setListener(adapter.activity);
        // Kind 129 separates this response from the dislike request, which uses 130 and type 0.
        TaskEvent event = new TaskEvent(129, mr);
        TaskQueue.getInstance().enqueue(event);
        adapter.activity.showSloadingDialog(true);
    }
}
