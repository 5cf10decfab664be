/*
 * Opens a tapped row of the activity-history list in WebViewActivity. The row's
 * RecordActivityEntity supplies the url extra, and hide is set to true. It reaches the host
 * activity through the ActivityTabClickListener that installs it on the list.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.RecordActivityEntity;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityTabClickListener owner;

    ActivityItemClickListener(ActivityTabClickListener activityTabClickListener) {
        super();
        this.owner = activityTabClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int i, long l) {

        Intent intent = new Intent(owner.activity
                .getBaseContext(),
                WebViewActivity.class);
        // The item at position i must be a RecordActivityEntity, or the cast throws
        // ClassCastException before any screen opens.
        intent.putExtra(
                "url",
                ""
                        + ((RecordActivityEntity) adapterView
                        .getItemAtPosition(i))
                        .getUrl());
        intent.putExtra("hide", true);
        owner.activity.startActivity(intent);

    }
}
