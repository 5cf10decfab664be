/*
 * Applies the server reply to a like request on the comment list. It parses the JSON and, on
 * status 1, marks the comment at the activity's pageIndex as liked, adds one to its like count and
 * redraws the list. pageIndex must already point at the tapped row; the toggle click listeners set
 * it when they send the request.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarono.model.entity.JoinConmentEntity;

import org.json.JSONException;
import org.json.JSONObject;

class JoinConmentLikeTask implements Runnable {
    final JoinConmentListActivity activity;
    final String json;

    JoinConmentLikeTask(JoinConmentListActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    public void run() {
        try {
            JSONObject dataJson = new JSONObject(this.json);
            int status = dataJson.getInt("status");
            // Status -2 opens LoginActivity and sets needRefresh; any status other than -2 and 1
            // changes no data.
            if (status == -2) {
                this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                this.activity.needRefresh = true;
            } else if (status == 1) {
                ((JoinConmentEntity) this.activity.comments.get(this.activity.pageIndex)).setIsLike(1);
                ((JoinConmentEntity) this.activity.comments.get(this.activity.pageIndex)).setLikeTotal(((JoinConmentEntity) this.activity.comments.get(this.activity.pageIndex)).getLikeTotal() + 1);
                // Example: a comment showing 4 likes now shows 5 and counts as liked.
                this.activity.adapter.notifyDataSetChanged();
            }
            // The server message is shown for every status that parses, including -2. Duration 0
            // is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity.context, dataJson.getString("message"), 0).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
