/*
 * Handles a tap on the first tab of the record screen. It selects tab 0, empties the shared list
 * and points the clear button at the type-0 history delete. It then queues a request for the first
 * page of the house browse log, and the reply reaches ToolsChildActivity as event 342. Row taps
 * are then sent to openHouseDetail.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;

import com.brarono.net.MapRequest;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 浏览记录标签的监听函数
 */
class RecordTabClickListener implements View.OnClickListener {
    final ToolsChildActivity activity;

    RecordTabClickListener(ToolsChildActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final TabWidget tabHost = (TabWidget) this.activity
                .findViewById(R.id.activity_record_tab);
        tabHost.setCurrentTab(0);
        ListView listView = ((ListView) this.activity
                .findViewById(R.id.activity_record_list));
        // Clearing the adapter hides the other tab's rows until this tab's reply is shown.
        listView.setAdapter(null);
        // This replaces the activity-history clear listener that ActivityTabClickListener may have
        // set on the same button.
        this.activity.findViewById(R.id.main_clear).setOnClickListener(
                new ClearBrowseHistoryClickListener(this));
        Map<String, Object> params = new HashMap<String, Object>();
        String url = "http://www.realty.example/user_mobile/userBrowseLog/houseBrowseLog.do";
        // Page 1 with at most 50 entries; later pages are not requested here.
        params.put("pageNumber", 1);
        params.put("pageSize", 50);
        MapRequest requestx = new MapRequest(url, params);
        requestx.setListener(this.activity);
        final TaskEvent last = new TaskEvent(342, requestx);
        TaskQueue.getInstance().enqueue(last);
        ((ListView) RecordTabClickListener.this.activity
                .findViewById(R.id.activity_record_list))
                .setOnItemClickListener(new RecordItemClickListener(
                        RecordTabClickListener.this));
    }

}
