/*
 * Shows a server response's message on the house info screen. The payload is parsed into a raw
 * Response, of which only status and message are used.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

class HouseInfoResponseRunnable implements Runnable {
    final HouseInfoChild activity;
    final Task result;

    HouseInfoResponseRunnable(HouseInfoChild activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        Response jsonResponse = new Gson().fromJson(result.getPayload().toString(), Response.class);
        // For status -2, a toast and the start of LoginActivity come first. The toast below then
        // runs for every status, including -2.
        if (jsonResponse.status == -2) {
            Toast.makeText(activity.getBaseContext(),
                    jsonResponse.message, Toast.LENGTH_LONG)
                    .show();
            Intent login = new Intent(activity,
                    LoginActivity.class);
            activity.startActivity(login);
        }
        Toast.makeText(activity.getBaseContext(),
                jsonResponse.message, Toast.LENGTH_LONG)
                .show();
    }
}
