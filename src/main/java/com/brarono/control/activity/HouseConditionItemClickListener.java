/*
 * Item click handler that returns the tapped condition to the calling screen and closes this one.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HouseConditionItemClickListener implements AdapterView.OnItemClickListener {
    final SearchHousConditionActivity activity;

    HouseConditionItemClickListener(SearchHousConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent();
        // Tag ids are one-based: position 0 sends tagId 1 together with options[0].
        it.putExtra("tagId", position + 1);
        it.putExtra("tagName", activity.options[position]);
        // Result code 0 has the value of RESULT_CANCELED, so a caller must accept that code to
        // read the extras.
        activity.setResult(0, it);
        activity.finish();
    }
}
