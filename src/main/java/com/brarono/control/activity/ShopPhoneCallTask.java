package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarono.net.request.Task;
import com.brarono.tools.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the phone request (kind 101): on success asks to call the brand's 400 number with its
 * extension. Status -2 sends the user to log in; other statuses show the server's message.
 */
class ShopPhoneCallTask implements Runnable {
    final ShopinfoActivity activity;
    final Task task;

    ShopPhoneCallTask(ShopinfoActivity activity, Task task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(task.getPayload().toString());
            int status = object.getInt("status");
            if (status == 1) {
                AppUtil.confirmCall(activity.shopItem.getTel400(), activity.shopItem.getTel400Extra(), activity);
            } else if (status == -2) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            } else {
                Toast.makeText(activity, object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
