/*
 * Checks a version JSON response against the installed app and offers an update when the server's
 * versionCode is newer. Status 1 reads the data object and shows AppUpdater's dialog only if the
 * local code is lower. Any other status shows the message as a toast.
 */
package com.brarono.control.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarono.tools.AppUpdater;

class HomeVersionCheckRunnable implements Runnable {

    final HomeActivity activity;
    final String json;

    HomeVersionCheckRunnable(HomeActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            Log.d("LoginActivity", "update app json===" + json);
            JSONObject jsonObject = new JSONObject(json);
            // message is read before the status check, so a response without it fails with
            // JSONException even on success.
            String message = jsonObject.getString("message");
            int status = jsonObject.getInt("status");
            if (status == 1) {
                AppUpdater updater = new AppUpdater(HomeActivity.appContext);
                int localVersionCode = updater.getVersionCode();
                JSONObject main = jsonObject.getJSONObject("data");
                int versionCode = main.getInt("versionCode");
                // getString throws when label is missing, so the key must be present even though
                // its value is not kept.
                main.getString("label");
                String versionName = main.getString("versionName");
                String description = main.getString("description");
                String size = main.getString("size");
                String url = main.getString("url");
                // e.g. local 12 and server 13 shows the dialog; an equal or lower server code does
                // nothing.
                if (localVersionCode < versionCode) {
                    updater.showUpdateDialog(url, versionName, versionCode, size, description);
                }
            } else {
                Toast.makeText(HomeActivity.appContext, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
