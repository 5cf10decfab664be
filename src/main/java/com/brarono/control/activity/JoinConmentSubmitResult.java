/*
 * Handles the reply after a comment is submitted. On status 1 it sets result code 101 for the list
 * screen, which opened this screen with request code 101, sets SddApplication.debugEnabled, and
 * finishes. On -2 it opens LoginActivity.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class JoinConmentSubmitResult implements Runnable {
    final JoinConmentActivity activity;
    final String json;

    JoinConmentSubmitResult(JoinConmentActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    public void run() {
        try {
            JSONObject dataJson = new JSONObject(this.json);
            int status = dataJson.getInt("status");
            if (status == -2) {
                this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            } else if (status == 1) {
                this.activity.setResult(101, new Intent(this.activity, JoinConmentListActivity.class));
                SddApplication.debugEnabled = true;
                this.activity.finish();
            }
            // The server message shows for every status that parses. A JSON error only prints its
            // stack trace.
            Toast.makeText(this.activity, dataJson.getString("message"), 0).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
