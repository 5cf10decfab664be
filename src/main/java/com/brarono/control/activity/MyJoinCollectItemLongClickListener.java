/*
 * Long-press handler that records the pressed row in pageIndex and then asks the activity to
 * delete that brand from the collection.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.MyJoinEntity;

class MyJoinCollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyJoinCollectActivity activity;

    MyJoinCollectItemLongClickListener(MyJoinCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Set before deleteCollection so the delete reply handler can later remove this same row.
        activity.pageIndex = i;
        activity.deleteCollection(((MyJoinEntity) activity.entities.get(i)).getBrandId());
        // Returning true reports the long press as consumed.
        return true;
    }
}
