/*
 * Parses a brand-list JSON reply and updates the publish screen. Status -2 only toasts. Status 1
 * rebuilds the entity lists, creates or refreshes the PublishAdapter, and toggles noDataView. Any
 * other status, or a parse error, shows noDataView. It touches views directly, so it has to run on
 * the UI thread.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.Toast;

import com.brarono.model.entity.MyJoinEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class MyPublishLoadRunnable implements Runnable {

    final String json;
    final MyPublishActivity activity;

    MyPublishLoadRunnable(MyPublishActivity activity, String json) {
        super();
        this.json = json;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == -2) {
                Toast.makeText(activity.getApplication(), "未登录",
                        Toast.LENGTH_SHORT).show();
            } else if (status == 1) {
                // Rows are read into a separate list first. Both lists are cleared and refilled only
                // after every row has parsed, so a reload replaces entries rather than appending.
                // shownEntities ends up holding everything in allEntities.
                ArrayList<MyJoinEntity> rows = new ArrayList<MyJoinEntity>();
                // getJSONArray throws if data is missing or is not an array, which jumps to the
                // catch before either list is touched.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    MyJoinEntity ent = new MyJoinEntity();
                    JSONObject item = jsonArray.getJSONObject(i);
                    ent.setBrandId(item.getLong("brandId"));
                    ent.setName(item.getString("brandName"));
                    // 行业
                    ent.setIndustry(item.getString("industryCategoryName"));
                    // 投资规模
                    if (JSONObject.NULL.equals(item.get("investmentAmountCategoryName"))) {
                        // item.get throws when the key is absent, but an explicit JSON null lands
                        // here and is stored as the amount "0".
                        ent.setAmounts("0");
                    } else {
                        ent.setAmounts(item
                                .getString("investmentAmountCategoryName"));
                    }
                    // 展示的图片
                    ent.setPic(item.getString("defaultImage"));
                    ent.setPicLog(item.getString("brandLogo"));

                    ent.setNum(item.getString("storeAmount"));

                    // type picks the tap behaviour in MyPublishItemClickListener, where types 1, 2
                    // and 3 are handled.
                    ent.setType(item.getInt("type"));
                    rows.add(ent);
                }
                activity.allEntities.clear();
                activity.allEntities.addAll(rows);
                activity.shownEntities.clear();
                // 添加到需要展示的记录集合中
                activity.shownEntities.addAll(activity.allEntities);
                // Init adapter if it's null.
                if (activity.adapter == null) {
                    // 设置adapter
                    activity.adapter = activity.new PublishAdapter();
                    // Only the first successful load creates and attaches the adapter. Later loads
                    // reuse it and just notify, because both lists are refilled in place rather
                    // than replaced.
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                // An empty data array still clears both lists, so a size of 0 reaches the VISIBLE
                // branch.
                if (activity.shownEntities.size() > 0) {
                    // 隐藏默认的无数据显示
                    activity.noDataView.setVisibility(View.GONE);
                } else {
                    // 显示默认的无数据显示
                    activity.noDataView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.noDataView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // A missing or mistyped field in any row aborts the load. The previous lists and
            // adapter stay as they were, and only noDataView is shown.
            e.printStackTrace();
            activity.noDataView.setVisibility(View.VISIBLE);
        }
    }

}
