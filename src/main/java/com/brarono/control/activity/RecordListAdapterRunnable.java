/*
 * Shows a parsed activity-history reply in the record list by wrapping the reply's data in
 * ToolsChildActivity's RecordListAdapter. It replaces the list's adapter, so it must run on the UI
 * thread.
 */
package com.brarono.control.activity;

import android.widget.ListView;

import com.brarono.model.entity.RecordActivityEntity;
import com.brarono.model.entity.Response;

import java.util.List;

import jofly.sdd.personal.R;

class RecordListAdapterRunnable implements Runnable {
    final ToolsChildActivity activity;
    final Response response;

    RecordListAdapterRunnable(ToolsChildActivity activity,
                              Response response) {
        super();
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        final ListView firstTab = (ListView) this.activity
                .findViewById(R.id.activity_record_list);

        // The raw Response's data is cast without a check, so it must already be a list of
        // RecordActivityEntity.
        firstTab.setAdapter(this.activity.new RecordListAdapter(
                (List<RecordActivityEntity>) this.response.data));
    }
}
