/*
 * Click handler that reports the selected answer: it sends the answer id as objectId with
 * objectType 1, tagged with kind 131, and shows the small loading dialog while the activity waits.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class ReportAnswerListener implements View.OnClickListener {
    final QAInfoActivity.AnswerAdapter adapter;
    final QAInfoActivity activity;

    ReportAnswerListener(QAInfoActivity.AnswerAdapter adapter, QAInfoActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<>();
        // selectedAnswer is set when ShowReportDialogListener opens the report dialog; if it is
        // null this line throws.
        params.put("objectId", adapter.activity.selectedAnswer.getAnswerId());
        params.put("objectType", 1);
        MapRequest mr = new MapRequest("http://www.realty-portal.example/user_mobile/questions/addReport.do", params);
        mr.setListener(adapter.activity);
        TaskEvent event = new TaskEvent(131, mr);
        TaskQueue.getInstance().enqueue(event);
        adapter.activity.showSloadingDialog(true);
    }
}
