/*
 * Text watcher for the brand search field. After every edit it trims the text, then either hides
 * the result list or builds a paged brand-list request and queues it as a TaskEvent. The owning
 * ShopSearchActivity is set as the request's listener, so the reply goes to it. The loading dialog
 * is shown right after queuing. Every non-blank edit sends its own request.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches brands as the user types. Blank input hides the result list and sends nothing.
 */
class SearchKeywordWatcher implements TextWatcher {

    final ShopSearchActivity activity;

    SearchKeywordWatcher(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String keyword = editable.toString().trim();
        // Input of spaces only counts as blank because the keyword is trimmed first; the list is
        // hidden, but its old rows are not cleared.
        if (keyword.equals("")) {
            activity.resultListView.setVisibility(View.GONE);
            return;
        }
        activity.resultListView.setVisibility(View.VISIBLE);
        // First page of up to 100 brands whose name matches the keyword; the reply is kind 86.
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, Object> condition = new HashMap<String, Object>();
        condition.put("keyword", keyword);
        params.put("pageNumber", 1);
        params.put("pageSize", 100);
        // The keyword sits in a nested map under "params", beside the paging fields at the top
        // level.
        params.put("params", condition);
        MapRequest request = new MapRequest(
                "http://www.mall.example/user_mobile/brand/list.do", params);
        request.setListener(activity);
        TaskQueue.getInstance().enqueue(new TaskEvent(86, request));
        // The dialog is opened here, and this watcher never closes it.
        activity.showSloadingDialog(true);
    }
}
