/*
 * Handles the reply to posting a comment. The message is always shown. Status 1 closes the writing
 * screen and sets HouseDataHolder.changed, and status -2 opens the login screen.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarono.model.data.HouseDataHolder;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitCommentTask implements Runnable
{
    private final OnLineWriteCommentActivity activity;
    private final String json;
    SubmitCommentTask(OnLineWriteCommentActivity activity,String json)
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
            int status = res.getInt("status");
            Toast.makeText(activity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
            if (1 == status)
            {
                activity.finish();
                HouseDataHolder.changed = true;
            }
            else if(status==-2)
            {
                //重新登录
                Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(intent);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // A parse error is shown to the user as a toast carrying the exception message, not
            // only logged.
            Toast.makeText(activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
