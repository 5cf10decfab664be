/*
 * Reads the payload as a JSON object, shows its "message" field in a short toast and closes the
 * activity whatever the status.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.net.request.Task;

import org.json.JSONException;
import org.json.JSONObject;

class JsonMessageRunnable implements Runnable {
    final HouseInfoChild activity;
    final Task result;

    JsonMessageRunnable(HouseInfoChild activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // If the payload isn't valid JSON or has no "message", the JSONException skips both the
        // toast and finish, so the screen stays open.
        try {
            JSONObject json = new JSONObject(result.getPayload()
                    .toString());
            String message = json.getString("message");

            Toast.makeText(activity.getBaseContext(), message,
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
