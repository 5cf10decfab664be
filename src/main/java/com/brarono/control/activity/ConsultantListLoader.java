/*
 * Builds the messages screen adapter from a consultant list reply. On status 1, it parses the data
 * field into HouseConsultant objects and stores them on the activity. It then combines them with
 * activity.conversations in a new ChatHistoryAdapter and sets that adapter on listView.
 */
package com.brarono.control.activity;

import com.google.gson.Gson;
import com.brarono.model.entity.HouseConsultant;
import com.brarono.view.custom.adapter.ChatHistoryAdapter;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ConsultantListLoader implements Runnable {
    final MessagesActivity activity;
    final String json;
    ConsultantListLoader(MessagesActivity activity,String json){
        this.activity = activity;this.json = json;
    }
    @Override
    public void run() {
        try{
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if(status == 1){
                Type type = new ConsultantListType(this).getType();
                Gson gson1 = new Gson();
                List<HouseConsultant> list = gson1.fromJson(
                        jsonObject.getString("data"), type);
                activity.consultants = list;
                activity.conversationAdapter = new ChatHistoryAdapter(activity,
                        1, activity.conversations, activity.consultants);
                activity.listView.setAdapter(activity.conversationAdapter);
            }
        }catch(JSONException jsone){
            jsone.printStackTrace();
        }
    }
}
