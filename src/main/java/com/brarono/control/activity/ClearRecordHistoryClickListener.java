/*
 * Queues the same type-0 browse-history delete as ClearBrowseHistoryClickListener. It holds the
 * ToolsChildActivity directly rather than reaching it through a tab listener. The reply arrives at
 * that activity as event 345.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.net.MapRequest;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class ClearRecordHistoryClickListener implements View.OnClickListener {
	final ToolsChildActivity activity;

	public ClearRecordHistoryClickListener(final ToolsChildActivity a) {
		super();
		this.activity = a;
	}

	@Override
	public void onClick(final View v) {
		Map<String, Object> params = new HashMap<String, Object>();
		String url = "http://www.realty.example/user_mobile/userBrowseLog/deleteByType.do";
		// Type 0 selects the same history that the house-record tab's clear deletes.
		params.put("type", 0);
		final MapRequest requestx = new MapRequest(url, params);
		requestx.setListener(this.activity);
		final TaskEvent last = new TaskEvent(345, requestx);
		TaskQueue.getInstance().enqueue(last);
	}
}
