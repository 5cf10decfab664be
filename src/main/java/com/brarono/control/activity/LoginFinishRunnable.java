/*
 * Shows the server message from a reply to the login screen and finishes LoginActivity only when
 * status is 1; other statuses keep the screen open.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

    class LoginFinishRunnable implements Runnable {
        LoginFinishRunnable(LoginActivity activity, String json) {
            this.activity = activity;
            this.json = json;
        }

        final LoginActivity activity;
        final String json;

        public void run() {
            try {
                JSONObject dataJson = new JSONObject(this.json);
                // message is read before status, so a reply without a message throws before status
                // is checked, and the screen stays open.
                String message = dataJson.getString("message");
                Toast.makeText(this.activity.getBaseContext(), message, 0).show();
                if (dataJson.getInt("status") == 1) {
                    this.activity.finish();
                }
            } catch (JSONException e) {
                // On a parse failure the exception text is shown in place of a server message.
                e.printStackTrace();
                Toast.makeText(this.activity.getBaseContext(), e.getMessage(), 0).show();
            }
        }
    }
