/*
 * Reads the payload as JSON and shows its "message" in a long toast. It closes the activity only
 * when "status" is 1, so any other status keeps the user on the screen.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.net.request.Task;

import org.json.JSONException;
import org.json.JSONObject;

class JsonStatusRunnable implements Runnable {
    final HouseInfoChild activity;
    final Task result;

    JsonStatusRunnable(HouseInfoChild activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(result.getPayload()
                    .toString());
            String message = json.getString("message");

            Toast.makeText(activity.getBaseContext(), message,
                    Toast.LENGTH_LONG).show();
            // getInt throws when status is missing. By then the toast has already been shown, but
            // finish is skipped.
            if (json.getInt("status") == 1) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
