/*
 * Reads the reply to a version check and either offers an update or shows a message. On status 1
 * it compares the installed version code, taken from AppUpdater, with the reply's
 * data.versionCode. On any other status it shows the reply's message as a toast.
 */
package com.brarono.control.activity;

import android.util.Log;
import android.widget.Toast;

import com.brarono.tools.AppUpdater;

import org.json.JSONException;
import org.json.JSONObject;

class CheckAppUpdateTask implements Runnable
{
    private final MySettingActivity activity;
    private final String json;
    CheckAppUpdateTask(MySettingActivity activity,String json)
    {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            Log.d("LoginActivity", "update app json===" + json);
            JSONObject body = new JSONObject(json);
            String msg = body.getString("message");
            int status = body.getInt("status");
            if (status == 1) {

                AppUpdater appUpdater = new AppUpdater(activity);
                int version = appUpdater.getVersionCode();

                JSONObject data = body.getJSONObject("data");

                int version1 = data.getInt("versionCode");
                data.getString("label");
                String versionName = data.getString("versionName");
                String description = data.getString("description");
                String size = data.getString("size");
                String url = data.getString("url");

                // Only a strictly newer server code opens the dialog. Installed 12 against server
                // 13 shows it, while 13 against 13 falls through to the up-to-date toast.
                if (version < version1) {

                    appUpdater.showUpdateDialog(url, versionName, version1, size, description);

                } else {
                    Toast.makeText(activity, "已经是最新版本了！！", Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            // A missing or mistyped key, including any field inside data, ends here with only a
            // stack trace, so the user sees no toast.
            e.printStackTrace();
        }
    }
}
