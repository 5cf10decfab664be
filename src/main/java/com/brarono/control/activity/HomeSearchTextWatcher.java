/*
 * Text watcher on the search box that shows results only for input of two or more characters. It
 * starts a search only when the last typed character is non-ASCII. A search appends the text to
 * history.file and reloads the history adapter. It then enqueues a TaskEvent of kind 89 asking for
 * the first page of up to 100 houses for the keyword, with the activity as the response listener.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PrivateFileUtils;

class HomeSearchTextWatcher implements TextWatcher {

    final HomeSearchActivity activity;

    HomeSearchTextWatcher(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String string = editable.toString();
        // Under two characters hides the result list and stops; e.g. "a" hides it, while "ab"
        // shows it.
        if (editable.toString().length() < 2) {
            activity.resultListView.setVisibility(View.GONE);
        } else {
            activity.resultListView.setVisibility(View.VISIBLE);
            // Only search once the last typed character is outside ASCII
            if (string.charAt(string.length() - 1) <= 127) {
                return;
            }
            // Each saved entry ends with a newline, so the history file holds one query per line.
            string = editable.toString() + "\n";
            PrivateFileUtils.appendFile(activity.getBaseContext(), "history.file", string);
            activity.historyAdapter.loadHistory();
            Map<String, Object> params = new HashMap<String, Object>();
            Map<String, Object> map = new HashMap<String, Object>();
            params.put("pageNumber", 1);
            params.put("pageSize", 100);
            // Category 0 is sent along with the keyword inside the nested params map, next to the
            // paging values.
            map.put("activityCategoryId", 0);
            map.put("keyword", editable.toString());
            params.put("params", map);
            MapRequest request = new MapRequest("http://www.house-search.example/user_mobile/house/search.do", params);
            request.setListener(activity);
            // The event kind 89 travels with the request into the shared TaskQueue.
            TaskEvent event = new TaskEvent(89, request);
            TaskQueue.getInstance().enqueue(event);
        }
    }
}
