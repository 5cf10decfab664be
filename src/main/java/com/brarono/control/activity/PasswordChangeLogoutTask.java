/*
 * Handles the reply to a password change. The message is shown first. On status 1 the stored user
 * and cookies are cleared, the login screen opens and the password screen closes.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordChangeLogoutTask implements Runnable
{
    private final PassWordActivity activity;
    private final String json;
    PasswordChangeLogoutTask(PassWordActivity activity, String json)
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

            // Status is read after the toast. A reply with a message but no integer status
            // therefore still shows its message before reaching the catch.
            int status = res.getInt("status");
            //修改密码成功
            if (1 == status) {
                //清除保存的登陆信息；
                SddApplication.clearCurrentUser();
                SddApplication.saveCookies("");
                //跳转到登陆页面
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
