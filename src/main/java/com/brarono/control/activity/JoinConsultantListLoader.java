/*
 * Parses a consultant-list reply for the messages screen. On status 1, Gson builds a
 * List<HouseConsultant> from the data field, which is stored on the activity. A new
 * ConsultantListAdapter is then built from the conversations and consultants and attached to
 * listView. The loader also sets validCount, which the long-click delete handler lowers, and
 * switches to the empty view when there are no consultants.
 */
package com.brarono.control.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseConsultant;
import com.brarono.view.custom.adapter.ConsultantListAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

    class JoinConsultantListLoader implements Runnable{
        public JoinConsultantListLoader(JoinMessagesActivity activity,String json) {
            this.activity=activity;
            this.json=json;
        }

        final JoinMessagesActivity activity;
        final String json;

        @Override
        public void run() {
            try {
                JSONObject dataJson = new JSONObject(json);
                int status = dataJson.getInt("status");
                if (status == 1) {
                    // The TypeToken subclass keeps the List<HouseConsultant> type argument, which
                    // a plain List class would lose, so the elements become HouseConsultant
                    // objects.
                    TypeToken<List<HouseConsultant>> token = new ConsultantListTypeToken2(this);
                    Gson gson = new Gson();
                    // The reply must contain "data"; if it doesn't, JSONException is thrown and
                    // nothing on the activity changes.
                    List<HouseConsultant> dataRtn = gson.fromJson(dataJson.getString("data"), token.getType());
                    activity.consultants = dataRtn;
                    activity.conversationAdapter = new ConsultantListAdapter(activity,
                            1, activity.conversations, activity.consultants);
                    activity.listView.setAdapter(activity.conversationAdapter);

                    // validCount is the number of consultants, not of conversations. Zero hides
                    // listView and shows noDataView.
                    activity.validCount = activity.consultants.size();
                    if (activity.validCount == 0) {
                        activity.noDataView.setVisibility(View.VISIBLE);
                        activity.listView.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
