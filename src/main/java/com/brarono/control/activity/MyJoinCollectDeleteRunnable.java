/*
 * Handles the server reply to a collection delete. Status -2 opens LoginActivity, and status 1
 * removes the row chosen by the long-press listener and refreshes the adapter.
 */
package com.brarono.control.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

class MyJoinCollectDeleteRunnable implements Runnable {
    private final String json;
    final MyJoinCollectActivity activity;

    MyJoinCollectDeleteRunnable(MyJoinCollectActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            int status = new JSONObject(this.json).getInt("status");
            if (status == -2) {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
            } else if (status == 1) {
                // pageIndex is the position the long-press listener stored before it called
                // deleteCollection.
                this.activity.entities.remove(this.activity.pageIndex);
                this.activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The no-data view is shown only here, on a reply that is not valid JSON or has no
            // status, and only when the list is already empty.
            if (this.activity.entities.isEmpty()) {
                this.activity.noDataView.setVisibility(0);
            }
        }
    }
}
