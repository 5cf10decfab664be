/*
 * Search-box watcher for DevelopersSearchActivity that acts only in afterTextChanged. Empty text
 * rebuilds developerNames from the full developers list. Otherwise, when the last character is
 * above 0x7F, it queues a kind 33 developer-list request with the text as developersName, and
 * shows the text itself as the only row while the reply is pending.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class DevelopersSearchTextWatcher implements TextWatcher {
    final DevelopersSearchActivity activity;

    DevelopersSearchTextWatcher(DevelopersSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Empty text restores the names from the list kept on the first unfiltered load. If that
        // list is empty, no names come back.
        if (s.length() < 1) {
            activity.developerNames.clear();
            for (int i = 0; i < activity.developers.size(); i++) {   //查询列表
                activity.developerNames.add(activity.developers.get(i).getDevelopersName());
                activity.adapter.notifyDataSetChanged();

            }
        } else {
            // only search once the last typed character is non-ASCII
            if (s.toString().charAt(s.toString().length() - 1) > 0x7F) {  //查询部分字眼
                // The body has the shape {"params": {"developersName": text}}. Text such as "ab"
                // sends nothing, while text ending in a CJK character sends a request.
                Map<String, Object> searchKey = new HashMap<String, Object>();
                Map<String, Object> nickNameMap = new HashMap<String, Object>();
                nickNameMap.put("developersName", s.toString());

                searchKey.put("params", nickNameMap);

                MapRequest request = null;
                request = new MapRequest("http://www.service.example/user_mobile/house/developerList.do", searchKey);

                request.setListener(activity);
                // The activity was set as the request's listener just above. The TaskEvent pairs
                // kind 33 with the request before it is queued.
                TaskEvent task = new TaskEvent(33, request);
                TaskQueue.getInstance().enqueue(task);

                // The typed text becomes the only row at once. The reply handler appends names
                // that are not already in the list after this row.
                activity.developerNames.clear();
                activity.developerNames.add(s.toString());

                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
