/*
 * Runs after a reply succeeds. It shows a toast, clears the answer input, re-enables the shared
 * ToggleHolder and queues a detail request for the same question, with the activity as listener.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.net.MapRequest;
import com.brarono.model.data.ToggleHolder;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @category 回复成功后的UI更新，并重新请求问题详情
 *
 */

class QAInfoReplySuccessRunnable implements Runnable {

	/**
	 * 属主
	 */
	final QAInfoActivity activity;

	QAInfoReplySuccessRunnable(QAInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getBaseContext(), "回复成功",
				Toast.LENGTH_SHORT).show();
		activity.answerInput.setText("");
		// ToggleHolder is a shared singleton, so enabling it here is seen by every other user of
		// it.
		ToggleHolder.getInstance().setEnabled(true);
		// 刷新
		Map<String, Object> valuePairs = new HashMap<String, Object>();
		// activity.question must be set, because its id is the only request parameter.
		valuePairs.put("questionsId", activity.question.getQuestionsId());
		MapRequest request = new MapRequest("http://www.realty.example/user_mobile/questions/detail.do",
				valuePairs);
		// The activity receives the refreshed detail as the request's listener. The task is
		// queued, not run here.
		request.setListener(activity);
		TaskEvent task = new TaskEvent(121,
				request);
		TaskQueue.getInstance().enqueue(task);
	}

}
