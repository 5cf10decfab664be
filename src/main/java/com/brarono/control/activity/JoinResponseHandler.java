/*
 * Handles the join request response. Status -2 opens login, status 1 shows the join success
 * dialog, and after either, or any other status, the server's message is shown as a toast.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarono.view.custom.JoinSuccessDialog;

class JoinResponseHandler implements Runnable {

    final IWillJoinActivity activity;

    final String json;

    JoinResponseHandler(IWillJoinActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            //status:-2为用户未登录，1为成功
            int status = object.getInt("status");
            if (status == -2) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if (status == 1) {
                JoinSuccessDialog dialog = new JoinSuccessDialog(activity, R.style.MyDialog);
                dialog.show();
            }
            // The toast runs for every parsed status, after any login screen or dialog has been
            // started.
            Toast.makeText(activity, object.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
