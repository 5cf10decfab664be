/*
 * Handles the JSON result of a sign-up request. It reads message and status, opens LoginActivity
 * when the status is -2, and shows the message. When the status is 1 it closes both the
 * WatchHouseGroupActivity in currentActivity and this activity. Parse failures show the exception
 * text.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class WatchSignUpResultRunnable implements Runnable {
    final WatchSignUpActivity activity;
    final String message;

    public WatchSignUpResultRunnable(final WatchSignUpActivity activity,
                                     final String message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        try {

            final JSONObject json = new JSONObject(this.message);

            final String msg = json.getString("message");
            // Both fields are read before any toast, so a missing status shows only the error
            // toast, not the message.
            final int status = json.getInt("status");
            if (status == -2) {
                final Intent intent = new Intent(this.activity.getApplicationContext(),
                        LoginActivity.class);
                this.activity.startActivity(intent);
            }
            Toast.makeText(this.activity.getBaseContext(), msg, 0).show();
            if (status == 1) {
                // currentActivity is a static field and must be non-null here, or finishing it
                // throws.
                WatchHouseGroupActivity.currentActivity.finish();
                this.activity.finish();
            }

        } catch (final JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity.getBaseContext(), e.getMessage(), 0).show();
        }
    }

}
