/*
 * Applies the server reply for the joined-brands list to the activity. Status -2 opens
 * LoginActivity. Status 1 parses each data row, including its add time and joined id, into a
 * MyJoinEntity, and the rows replace the activity's entities. Any other status, or a JSON error,
 * shows the no-data view. The list adapter is built on the first successful load and only notified
 * on later loads.
 */
package com.brarono.control.activity;

import android.content.Intent;

import com.brarono.model.entity.MyJoinEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class MyJoinListLoadRunnable implements Runnable {
    private final String json;
    final MyJoinListActivity activity;

    MyJoinListLoadRunnable(MyJoinListActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.json);
            int status = json.getInt("status");
            if (status == -2) {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
            } else if (status == 1) {
                // Rows are read into a separate list first. The shared list is cleared and refilled
                // only after every row has parsed, so each successful load replaces rather than appends.
                ArrayList<MyJoinEntity> rows = new ArrayList<MyJoinEntity>();
                JSONArray arr = json.getJSONArray("data");
                int length = arr.length();
                for (int index = 0; index < length; index++) {
                    MyJoinEntity joinEntity = new MyJoinEntity();
                    JSONObject item = arr.getJSONObject(index);
                    // getLong and getString throw JSONException when a key is absent, so one bad
                    // row abandons the whole load. For example, if the second row has no joinedId,
                    // entities keeps its old rows and the no-data view is shown.
                    joinEntity.setBrandId(item.getLong("brandId"));
                    joinEntity.setTime(item.getLong("addTime"));
                    joinEntity.setJoinedId(item.getLong("joinedId"));
                    joinEntity.setName(item.getString("brandName"));
                    joinEntity.setIndustry(item.getString("industryCategoryName"));
                    joinEntity.setAmounts(item.getString("investmentAmountCategoryName"));
                    joinEntity.setPic(item.getString("defaultImage"));
                    joinEntity.setPicLog(item.getString("brandLogo"));
                    // storeAmount is read with getString, which returns a numeric value as text
                    // instead of failing.
                    joinEntity.setNum(item.getString("storeAmount"));
                    rows.add(joinEntity);
                }
                this.activity.entities.clear();
                this.activity.entities.addAll(rows);
                // The adapter is created lazily on the first successful load. Later loads reuse it
                // and only notify it.
                if (this.activity.adapter == null) {
                    this.activity.adapter = this.activity.new JoinListAdapter();
                    this.activity.listView.setAdapter(this.activity.adapter);
                } else {
                    this.activity.adapter.notifyDataSetChanged();
                }
                if (this.activity.entities.size() > 0) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the no-data view appears exactly
                    // when the replaced list is empty.
                    this.activity.noDataView.setVisibility(8);
                } else {
                    this.activity.noDataView.setVisibility(0);
                }
            } else {
                this.activity.noDataView.setVisibility(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.noDataView.setVisibility(0);
        }
    }
}
