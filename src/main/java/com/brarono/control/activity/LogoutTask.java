/*
 * Completes a logout from the settings screen. Once the reply parses, it shows a notice, clears
 * the stored user and cookies, and closes the screen.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class LogoutTask implements Runnable
{
    private final MySettingActivity activity;
    private final String json;

    LogoutTask(MySettingActivity activity,String json)
    {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            JSONObject body = new JSONObject(json);
            // The status value is read but not compared. Only a reply without an integer status
            // throws here and skips the logout steps.
            body.getInt("status");
            //温馨提示
            Toast.makeText(activity.getBaseContext(), "退出登录", Toast.LENGTH_SHORT).show();
            SddApplication.clearCurrentUser();
            SddApplication.saveCookies("");
            activity.finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
