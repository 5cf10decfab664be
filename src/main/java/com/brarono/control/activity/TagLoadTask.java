/*
 * Runnable that parses a hot-search reply and fills the shop search screen's tag list view with
 * one white-backed tag per array element, then sets one text colour for the tags.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.Tag;
import com.brarono.net.request.Task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jofly.sdd.personal.R;

/**
 * Makes one hot-search tag per "keyword" in the reply's data array.
 */
class TagLoadTask implements Runnable {

    final ShopSearchActivity activity;
    final Task task;

    TagLoadTask(ShopSearchActivity activity, Task task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // A top-level "data" array is required. If it, or any element's "keyword", is missing,
            // the JSONException is only logged: tags added before the bad element stay, and the
            // colour call is skipped.
            JSONArray data = new JSONObject(task.getPayload().toString()).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                Tag tag = new Tag();
                tag.setTitle(data.getJSONObject(i).getString("keyword"));
                tag.setBackgroundResId(R.drawable.shape_white);
                activity.hotSearchView.addTag(tag);
            }
            activity.hotSearchView.setTagsTextColor(R.color.main_textcolor_big);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
