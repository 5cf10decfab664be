/*
 * Runnable that shows a reply's message as a toast on DeveloperCertificateActivity2 and opens
 * LoginActivity when the status is -2. The current screen is not finished.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class SessionCheckTask implements Runnable {
    final DeveloperCertificateActivity2 activity;
    final String json;

    SessionCheckTask(DeveloperCertificateActivity2 activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            // The toast comes before the status check, so a reply that lacks status still shows
            // its message before the exception is logged.
            Toast.makeText(activity.getApplication(), obj.getString("message"), Toast.LENGTH_SHORT).show();
            if (-2 == obj.getInt("status")) {
                Intent intent = new Intent(activity.getApplication(), LoginActivity.class);
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
