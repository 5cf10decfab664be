/*
 * Forwards a tap on a house-record row to ToolsChildActivity.openHouseDetail with the list, row
 * view and position. It reaches the activity through the RecordTabClickListener that installed it.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
    final RecordTabClickListener owner;

    RecordItemClickListener(RecordTabClickListener recordTabClickListener) {
        super();
        this.owner = recordTabClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int i, long l) {
        this.owner.activity.openHouseDetail(adapterView, view, i);
    }
}
