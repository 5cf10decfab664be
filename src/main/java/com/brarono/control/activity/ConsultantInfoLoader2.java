/*
 * Parses a consultant lookup response for the chat screen. On success it stores the first
 * consultant, then binds it, builds the chat view and loads messages, in that order. A status
 * other than 1, an empty list or malformed JSON each show a failure toast and close the screen.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseConsultant;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ConsultantInfoLoader2 implements Runnable {

    final JoinChatActivity activity;
    final String json;

    ConsultantInfoLoader2(JoinChatActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jOb = new JSONObject(json);
            if (jOb.getInt("status") == 1) {

                // The TypeToken subclass carries the full List<HouseConsultant> type, so Gson can
                // build typed items from the "data" string.
                TypeToken<List<HouseConsultant>> token = new ConsultantListTypeToken(this);
                Gson gson = new Gson();
                List<HouseConsultant> list = gson.fromJson(jOb.getString("data"), token.getType());

                // Only the first consultant is used; any further entries are ignored.
                if (list.size() > 0) {
                    activity.consultant = list.get(0);
                    activity.bindConsultant();
                    activity.initChatView();
                    activity.loadMessages();
                } else {
                    Toast.makeText(activity.getApplication(), "获取信息失败", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            } else {
                Toast.makeText(activity.getApplication(), "获取信息失败", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplication(), "获取信息失败", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
