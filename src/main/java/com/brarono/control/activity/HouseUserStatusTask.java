/*
 * Runnable that applies a status reply on DeveloperCertificateActivity2. Status 1 shows
 * commitLayout and sets the current user's isHouseUser to 2; any other status shows the reply's
 * message as a toast.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class HouseUserStatusTask implements Runnable {
    final DeveloperCertificateActivity2 activity;
    final String json;

    HouseUserStatusTask(DeveloperCertificateActivity2 activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (1 == obj.getInt("status")) {
                activity.commitLayout.setVisibility(View.VISIBLE);
                SddApplication.getCurrentUser().setIsHouseUser(2);
            } else {
                Toast.makeText(activity.getApplication(), obj.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing status or message key is only logged, and the screen
            // stays as it was.
            e.printStackTrace();
        }
    }
}
