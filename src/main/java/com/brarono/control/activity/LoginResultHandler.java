/*
 * Handles a reply on the login screen: it shows the server message and, on status 1, calls
 * startCountdown on the activity.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

    class LoginResultHandler implements Runnable {
        LoginResultHandler(LoginActivity activity, String json) {
            this.activity = activity;
            this.json = json;
        }

        final LoginActivity activity;
        final String json;

        public void run() {
            try {
                JSONObject dataJson = new JSONObject(this.json);
                // A reply without message or status throws JSONException. The exception text is
                // then shown and no countdown starts.
                String message = dataJson.getString("message");
                Toast.makeText(this.activity.getBaseContext(), message, 0).show();
                if (dataJson.getInt("status") == 1) {
                    this.activity.startCountdown();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this.activity.getBaseContext(), e.getMessage(), 0).show();
            }
        }
    }
