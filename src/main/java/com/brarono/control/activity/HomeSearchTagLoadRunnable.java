/*
 * Reads the keyword list from a task payload and adds one tag per entry to the search screen's tag
 * list view. Each tag gets the keyword as its title and a white shape background. After all tags
 * are added, the list's tag text color is set once.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.Tag;
import com.brarono.net.request.Task;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeSearchTagLoadRunnable implements Runnable {

    final HomeSearchActivity activity;
    final Task apiResponse;

    HomeSearchTagLoadRunnable(HomeSearchActivity activity, Task apiResponse) {
        this.activity = activity;
        this.apiResponse = apiResponse;
    }

    @Override
    public void run() {
        try {
            // The payload's data array must hold objects with a keyword string; a missing key
            // throws JSONException partway through, and tags added before it stay in the list.
            JSONObject jsonObject = new JSONObject(apiResponse.getPayload().toString());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                String keyword = jsonObject.getString("keyword");
                Tag tag = new Tag();
                tag.setTitle(keyword);
                tag.setBackgroundResId(R.drawable.shape_white);
                tag.setTextColor(0xFFFFFF);
                activity.tagListView.addTag(tag);
            }
            activity.tagListView.setTagsTextColor(R.color.main_textcolor_big);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
