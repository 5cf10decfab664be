/*
 * Applies a saved profile field after the server reply. The message is shown, and on status 1 the
 * value typed on the screen is copied into the current user and the screen closes.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class SaveNameSexTask implements Runnable
{
    private final NameAndSexActivity activity;
    private final String json;

    SaveNameSexTask(NameAndSexActivity activity,String json)
    {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {

        try {

            JSONObject res = new JSONObject(json);
            String msg = res.getString("message");
            int status = res.getInt("status");
            Toast.makeText(activity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
            if (status == 1) {

                // Type 0 saves the real name, type 1 the brand, and any other value the email.
                // Each is trimmed from its input box at the time the reply arrives.
                if(activity.type==0)
                    SddApplication.getCurrentUser().setRealName(activity.nameInput.getText().toString().trim());
                else if(activity.type==1)
                    SddApplication.getCurrentUser().setBrand(activity.brandInput.getText().toString().trim());
                else
                    SddApplication.getCurrentUser().setEmail(activity.emailInput.getText().toString().trim());
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
