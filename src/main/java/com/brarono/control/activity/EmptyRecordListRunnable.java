/*
 * Shows a short toast, then gives the record list a new HouseListAdapter built over two new empty
 * lists, so the list shows no rows. It shows a toast and changes a view, so it has to run on the
 * UI thread.
 */
package com.brarono.control.activity;

import android.widget.ListView;
import android.widget.Toast;

import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.HouseEntity;

import java.util.ArrayList;

import jofly.sdd.personal.R;

final class EmptyRecordListRunnable implements Runnable {
    final ToolsChildActivity activity;

    public EmptyRecordListRunnable(final ToolsChildActivity referToolsChildActivity) {
        super();
        this.activity = referToolsChildActivity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity.getBaseContext(), "", 0).show();
        // 设置空的列表项
        final ToolsChildActivity.HouseListAdapter adapter = this.activity.new HouseListAdapter(
                new ArrayList<HouseEntity>(),
                new ArrayList<CheapRoomEntity>());

        // 设置空的列表项
        final ListView firstTab = (ListView) this.activity
                .findViewById(R.id.activity_record_list);

        // A fresh adapter replaces whatever adapter either tab had installed, rather than emptying
        // that adapter's data.
        firstTab.setAdapter(adapter);
    }
}
