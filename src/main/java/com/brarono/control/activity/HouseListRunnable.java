/*
 * Shows the main house list on the activity. Gson parses the payload with
 * HouseEntityListTypeToken. The data goes into a HouseEntityAdapter built with 2722 and the shared
 * image loader. Taps are routed to HouseListItemClickListener, which opens details with key 3.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;
import com.brarono.view.custom.adapter.HouseEntityAdapter;

import java.util.List;

class HouseListRunnable implements Runnable {
    final HouseListActivity activity;
    final Task result;

    HouseListRunnable(HouseListActivity activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        TypeToken<Response<List<HouseEntity>>> typeToken = new HouseEntityListTypeToken(this);
        Gson gson = new Gson();
        Response<List<HouseEntity>> response = gson.fromJson(
                result.getPayload().toString(),
                typeToken.getType());
        // The adapter and click listener are replaced only when parsing returns a response;
        // otherwise the user sees a short no-messages toast.
        if (response == null) {
            Toast.makeText(
                    activity.getBaseContext(),
                    "没有消息",
                    Toast.LENGTH_SHORT).show();
        } else {
            // A null data list is passed to the adapter unchanged.
            List<HouseEntity> e = response.data;
            HouseEntityAdapter adapter = new HouseEntityAdapter(e,
                    activity.getBaseContext(),
                    SddApplication.getImageLoader(),
                    2722);

            activity.listView.setAdapter(adapter);
            activity.listView.setOnItemClickListener(new HouseListItemClickListener(this));
        }
    }
}
