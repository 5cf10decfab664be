/*
 * Parses the brand-comment JSON reply for the reviews screen. Status -2 opens LoginActivity and
 * toasts. Status 1 appends each row to brandComments and attaches a CommentAdapter, adding an
 * empty-state header first if the list is still empty. Other statuses change nothing. On a parse
 * error, an adapter is attached if some comments exist; otherwise the empty header is added.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarono.model.entity.MyJoinEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyRRLoadRunnable implements Runnable {

    final MyRRActivity activity;
    final String json;

    MyRRLoadRunnable(MyRRActivity activity, String json) {
        super();
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject j = new JSONObject(json);
            int code = j.getInt("status");
            if (code == -2) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                Toast.makeText(activity.getApplication(), "未登录",
                        Toast.LENGTH_SHORT).show();
            } else if (code == 1) {
                JSONArray jsonArray = j.getJSONArray("data");
                int size = jsonArray.length();
                // Rows are appended without clearing brandComments first, so the list accumulates
                // across repeated runs.
                for (int i = 0; i < size; i++) {
                    MyJoinEntity entity = new MyJoinEntity();
                    JSONObject item = jsonArray.getJSONObject(i);
                    entity.setBrandId(item.getLong("brandId"));
                    entity.setName(item.getString("brandName"));
                    entity.setCommentId(item.getLong("commentId"));
                    // starScore arrives as a string. Any failure here, whether a non-numeric value
                    // or a missing key, falls back to 0 instead of aborting the load.
                    try {
                        entity.setStarScore(Float.valueOf(item
                                .getString("starScore")));
                    } catch (Exception e) {
                        entity.setStarScore(0);
                    }
                    entity.setPic(item.getString("defaultImage"));
                    entity.setPicLog(item.getString("brandLogo"));
                    activity.brandComments.add(entity);
                }
                if (activity.brandComments == null
                        || activity.brandComments.size() < 1) {
                    activity.reviewBrandList.addHeaderView(activity
                            .createEmptyView("没有评论"));
                    activity.reviewBrandList.setDivider(null);
                }
                activity.reviewBrandList.setAdapter(activity.new CommentAdapter());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Rows parsed before the failing one are already in brandComments, so a partial list
            // still gets an adapter.
            if (activity.brandComments != null && activity.brandComments.size() > 0) {
                activity.reviewBrandList.setAdapter(activity.new CommentAdapter());
            } else {
                activity.reviewBrandList.addHeaderView(activity.createEmptyView("没有评论"));
                activity.reviewBrandList.setDivider(null);
            }
        }
    }
}
