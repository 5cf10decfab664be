/*
 * Handles a JSON reply that carries status and message. Status -2 toasts not-logged-in, and status
 * 1 calls initDialogs on the activity. Whichever branch runs, or if neither does, the reply's
 * message is toasted afterwards.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class MyPublishLoginStatusRunnable implements Runnable {

    final String json;
    final MyPublishActivity activity;

    MyPublishLoginStatusRunnable(MyPublishActivity activity, String json) {
        super();
        this.json = json;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(this.json);
            int status = jsonObject.getInt("status");
            if (status == -2) {
                Toast.makeText(activity.getApplication(), "未登录",
                        Toast.LENGTH_SHORT).show();
            } else if (status == 1) {
                activity.initDialogs();
            }
            // This runs for every status, so a -2 reply shows two toasts. A missing message key
            // throws and is only logged.
            Toast.makeText(activity.context, jsonObject.getString("message"),
                    Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
