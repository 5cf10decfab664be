/*
 * Shows the message field of a JSON sign-up reply as a short toast and opens LoginActivity when
 * the status is -2. A reply that cannot be parsed shows the JSONException's message as a toast
 * instead.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class WatchSignUpMessageRunnable implements Runnable {
    private final String message;
    private final WatchSignUpActivity activity;

    public WatchSignUpMessageRunnable(final WatchSignUpActivity watchHouseActivity,
                                      final String message) {
        super();
        this.activity = watchHouseActivity;
        this.message = message;
    }

    @Override
    public void run() {
        try {

            final JSONObject json = new JSONObject(this.message);

            // The message is read and shown before the status is read. If status is missing, the
            // message toast has already appeared when the exception adds a second toast.
            final String msg = json.getString("message");
            Toast.makeText(this.activity.getBaseContext(), msg, 0).show();
            final int status = json.getInt("status");
            // Every other status shows the toast and takes no further action.
            if (status == -2) {
                final Intent intent = new Intent(this.activity.getApplicationContext(),
                        LoginActivity.class);
                this.activity.startActivity(intent);
            }

        } catch (final JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity.getBaseContext(), e.getMessage(), 0).show();
        }
    }

}
