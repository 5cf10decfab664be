/*
 * Sends a request to delete browse history of type 1 when the clear button is tapped while the
 * activity tab is selected. The reply goes to the owning tab listener's ToolsChildActivity under
 * event code 345.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.net.MapRequest;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class ClearActivityHistoryClickListener implements View.OnClickListener {
    final ActivityTabClickListener owner;

    ClearActivityHistoryClickListener(
            ActivityTabClickListener ActivityTabClickListener) {
        this.owner = ActivityTabClickListener;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<String, Object>();
        String url = "http://www.realty.example/user_mobile/userBrowseLog/deleteByType.do";
        // Type 1 goes with the activity tab; the house-record tab's clear sends type 0.
        params.put("type", 1);
        MapRequest requestx = new MapRequest(url, params);
        requestx.setListener(this.owner.activity);
        final TaskEvent last = new TaskEvent(345, requestx);
        TaskQueue.getInstance().enqueue(last);
    }
}
