/*
 * Text watcher that starts a house-name search as the user types: after each edit it checks the
 * last character and, only if its code is above 127, queues a request for page 1 of up to 100
 * houses matching the whole current text. The activity is set as listener, so results arrive
 * there; the two other callbacks do nothing.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class HouseNameWatcher implements TextWatcher {
    final SearchHousByNameActivity activity;

    HouseNameWatcher(SearchHousByNameActivity activity) {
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
        // Empty text is skipped, which also keeps charAt from reading index -1.
        if (s.length() >= 1) {
            int lastChar = s.toString().charAt(s.toString().length() - 1);
            // only search once the last typed character is non-ASCII
            if (lastChar > 127) {
                Map<String, Object> req = new HashMap<>();
                Map<String, Object> paras = new HashMap<>();
                req.put("pageNumber", "1");
                req.put("pageSize", 100);
                paras.put("houseName", s.toString());
                req.put("params", paras);
                MapRequest mr = new MapRequest("http://www.realty-portal.example/user_mobile/house/byHousName.do", req);
                mr.setListener(activity);
                TaskEvent event = new TaskEvent(9297, mr);
                TaskQueue.getInstance().enqueue(event);
            }
        }
    }
}
