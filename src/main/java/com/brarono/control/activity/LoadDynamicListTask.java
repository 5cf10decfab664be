/*
 * Turns a news-list reply into rows on the dynamic screen. Gson reads only the status. Status -2
 * opens the login screen. Status 1 walks the data array, builds one DynamicItem from each
 * element's title and description, and sets a new DynamicAdapter on the list.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.brarono.model.entity.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadDynamicListTask implements Runnable
{
    private final NewDynamicActivity activity;
    private final String json;
    LoadDynamicListTask(NewDynamicActivity activity,String json)
    {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            // The reply is parsed here first, so malformed text throws at this point and reaches
            // the catch before Gson is used.
            JSONObject jsonObject = new JSONObject(json);
            Gson gson = new Gson();
            Response res = gson.fromJson(json,Response.class);
            Log.d("NewDynamicActivity","res.tatus==="+res.status);
            if (res.status == -2)
            {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
            if(res.status==1)
            {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                int size = jsonArray.length();
                // Each array element adds one item to activity.items, in array order.
                for(int i=0;i<size;i++)
                {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    NewDynamicActivity.DynamicItem di = activity.new DynamicItem();
                    di.setTitle(jsonObject2.getString("title"));
                    di.setContent(jsonObject2.getString("description"));
                    activity.items.add(di);
                }
                activity.listView.setAdapter(activity.new DynamicAdapter());

            }
        } catch (JSONException e) {
            // A missing title or description stops the loop at that element. Items added before it
            // stay in activity.items, and no adapter is set.
            Log.d("NewDynamicActivity","e==="+e.getMessage());
        }

    }
}
