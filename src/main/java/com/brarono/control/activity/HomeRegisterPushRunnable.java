/*
 * Parses a user JSON response and either updates the current user or registers for Xiaomi push.
 * With status 1 and a non-null parse result, the data user becomes the application's current user,
 * and the home screen's myFragment is refreshed if it exists. Every other outcome calls
 * MiPushClient.registerPush.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserEntity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONException;
import org.json.JSONObject;

class HomeRegisterPushRunnable implements Runnable {

    final HomeActivity activity;
    final String json;

    HomeRegisterPushRunnable(HomeActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            Log.d("LoginActivity", "json===" + json);
            JSONObject object = new JSONObject(json);
            int status = object.getInt("status");
            // A status other than 1, a null parse result, or a JSONException all lead to push
            // registration; only the success path skips it.
            if (status == 1) {
                // The token subclass keeps the full generic type, so Gson fills data as a
                // UserEntity rather than a raw map.
                TypeToken<Response<UserEntity>> token = new HomeUserEntityToken(this);
                Gson gson = new Gson();
                Response<UserEntity> response = gson.fromJson(json, token.getType());
                if (response != null) {
                    Log.d("LoginActivity", "user===" + response.data);
                    SddApplication.setCurrentUser(response.data);
                    // myFragment may not exist yet, so refresh runs only when it is present.
                    if (activity.myFragment != null) {
                        activity.myFragment.refresh();
                    }
                } else {
                    MiPushClient.registerPush(activity, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                }
            } else {
                MiPushClient.registerPush(activity, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MiPushClient.registerPush(activity, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }
}
