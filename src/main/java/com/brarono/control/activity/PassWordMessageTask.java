/*
 * Shows the message field of a password-screen reply as a short toast and does nothing else.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class PassWordMessageTask implements Runnable
{
    final PassWordActivity activity;
    final String json;
    PassWordMessageTask(PassWordActivity activity,String json)
    {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run()
    {
        try
        {
            JSONObject res = new JSONObject(json);
            String msg = res.getString("message");
            Toast.makeText(activity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();

        }
        catch (JSONException e)
        {
            // A reply without a message string is only logged, so no toast appears.
            e.printStackTrace();
        }
    }
}
