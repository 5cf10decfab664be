/*
 * Turns a comment-list reply into JoinConmentEntity objects and, on status 1, puts them into the
 * activity's comments list. The first successful load creates CommentAdapter and attaches it to
 * listView. Later loads only notify the existing adapter. A JSONException is printed and stops the
 * load; if it comes during parsing, the current list is kept.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.model.entity.JoinConmentEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class JoinConmentListLoader implements Runnable {
    final JoinConmentListActivity activity;
    final String json;

    JoinConmentListLoader(JoinConmentListActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    public void run() {
        try {
            JSONObject dataJson = new JSONObject(this.json);
            int status = dataJson.getInt("status");
            // Status -2 only shows a fixed toast through the application context. Any status other
            // than -2 and 1 does nothing.
            if (status == -2) {
                Toast.makeText(this.activity.getApplication(), "未登录", 0).show();
            } else if (status == 1) {
                // The reply is parsed into a separate list first. A reply that fails partway leaves
                // the current list as it was.
                List<JoinConmentEntity> parsed = new ArrayList<JoinConmentEntity>();
                // Every element must carry all ten keys with the right types. One missing or
                // mistyped key throws JSONException, and the whole reply is then dropped.
                JSONArray arr = dataJson.getJSONArray("data");
                // An empty data array leads to an empty comments list below.
                int commentLength = arr.length();
                for (int i = 0; i < commentLength; i++) {
                    JoinConmentEntity comment = new JoinConmentEntity();
                    JSONObject obj = arr.getJSONObject(i);
                    comment.setCommentId(obj.getLong("commentId"));
                    comment.setAddTime(obj.getLong("addTime"));
                    comment.setUserId(obj.getLong("userId"));
                    comment.setBrandId(obj.getLong("brandId"));
                    comment.setDescription(obj.getString("description"));
                    comment.setStarScore(obj.getString("starScore"));
                    comment.setIcon(obj.getString("icon"));
                    comment.setRealName(obj.getString("realName"));
                    comment.setLikeTotal(obj.getInt("likeTotal"));
                    comment.setIsLike(obj.getInt("isLike"));
                    parsed.add(comment);
                }
                // Clearing and refilling keeps the same list instance the activity holds instead
                // of replacing it.
                this.activity.comments.clear();
                this.activity.comments.addAll(parsed);
                // A new adapter already reflects the list, so the return skips the notify call
                // that an existing adapter needs.
                if (this.activity.adapter == null) {
                    this.activity.adapter = this.activity.new CommentAdapter();
                    this.activity.listView.setAdapter(this.activity.adapter);
                    return;
                }
                this.activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
