/*
 * Handles the reply to setting a phone number. The message is shown, and on status 1 the new
 * number is stored on the current user and the screen closes.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class SetPhoneTask implements Runnable
{
    final PassWordActivity activity;
    private final String json;
    SetPhoneTask(PassWordActivity activity,String json)
    {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject res = new JSONObject(json);
            String msg = res.getString("message");

            Toast.makeText(activity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();

            int status = res.getInt("status");
            //设置手机号成功
            if (1 == status) {
                // The number is taken as typed, without trimming, from the input box when the
                // reply arrives.
                SddApplication.getCurrentUser().setPhone(activity.newPhoneEdit.getText().toString());
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
