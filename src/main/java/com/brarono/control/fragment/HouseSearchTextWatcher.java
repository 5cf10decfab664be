/*
 * Watches RentList's search box and sends a house search after an edit, but only when the box is
 * empty or ends in a non-ASCII character. Each request is a MapRequest built from
 * owner.buildSearchParams, with RentList as its listener. It is enqueued under code 1368, the kind
 * that RentListResultTask handles by clearing the pending houses first.
 */
package com.brarono.control.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;

import java.util.Map;

class HouseSearchTextWatcher implements TextWatcher {
    private final RentList owner;

    HouseSearchTextWatcher(RentList owner2) {
        owner = owner2;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = s.toString();
        if (s.toString().length() < 1) {
            Map<String, Object> params = owner.buildSearchParams(2, 1, name, 10);
            MapRequest request = new MapRequest("http://api.rentals.example/user_mobile/house/search.do", params);
            request.setListener(owner);

            TaskEvent event = new TaskEvent(1368, request);
            TaskQueue.getInstance().enqueue(event);
        } else if (name.charAt(name.length() - 1) > 127) {
            // 最后一个词为中文的情况下才触发搜索
            Map<String, Object> params = owner.buildSearchParams(2, 1, name, 10);
            MapRequest request = new MapRequest("http://api.rentals.example/user_mobile/house/search.do", params);
            request.setListener(owner);

            TaskEvent event = new TaskEvent(1368, request);
            TaskQueue.getInstance().enqueue(event);
        }
    }
}
