/*
 * Handles a tap on the second tab of the record screen. It selects tab 1 and empties the shared
 * record list. It then points the list's row taps and the shared clear button at activity-history
 * handlers. Last, it queues a server request for the first page of the activity browse log, and
 * the reply goes to the ToolsChildActivity under event code 344.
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

class ActivityTabClickListener implements View.OnClickListener {
    final ToolsChildActivity activity;

    ActivityTabClickListener(ToolsChildActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final TabWidget tabHost = (TabWidget) this.activity
                .findViewById(R.id.activity_record_tab);
        // The adapter is set to null right after the tab switch, so the other tab's rows vanish
        // before this tab's reply arrives.
        tabHost.setCurrentTab(1);
        ((ListView) this.activity
                .findViewById(R.id.activity_record_list))
                .setAdapter(null);
        ((ListView) this.activity
                .findViewById(R.id.activity_record_list))
                .setOnItemClickListener(new ActivityItemClickListener(
                        ActivityTabClickListener.this));
        // RecordTabClickListener also sets this listener on the same clear button, so clearing
        // always acts on whichever tab was tapped last.
        this.activity.findViewById(R.id.main_clear)
                .setOnClickListener(
                        new ClearActivityHistoryClickListener(
                                ActivityTabClickListener.this));
        Map<String, Object> params = new HashMap<String, Object>();
        String url = "http://www.realty.example/user_mobile/userBrowseLog/activityBrowseLog.do";

        // Only page 1 with at most 50 entries is requested; nothing here asks for later pages.
        params.put("pageNumber", 1);
        params.put("pageSize", 50);

        MapRequest equestx = new MapRequest(url, params);
        equestx.setListener(this.activity);
        final TaskEvent last2 = new TaskEvent(344, equestx);
        TaskQueue.getInstance().enqueue(last2);
    }
}
