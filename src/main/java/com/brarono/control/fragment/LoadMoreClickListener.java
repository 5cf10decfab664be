/*
 * Requests the next page of the current category's news list for DynamicNewsF and shows the
 * fragment's loading footer while the request is pending.
 */
package com.brarono.control.fragment;

import android.view.View;

import com.brarono.net.MapRequest;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载更多监听器
 */
class LoadMoreClickListener implements View.OnClickListener
{
    final DynamicNewsF fragment;

    LoadMoreClickListener(DynamicNewsF fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // The page number comes from the items already loaded at ten per page: 20 items give page
        // 3 and 0 items give page 1. Keep this divisor equal to pageSize below.
        int pageNumber = fragment.newsItems.size() / 10 + 1;

        Map<String, Object> list = new HashMap<String, Object>();
        Map<String, Object> parama = new HashMap<String, Object>();
        parama.put("dynamicCategoryId", fragment.categoryId);
        list.put("pageSize", 10);
        list.put("pageNumber", pageNumber);
        list.put("params", parama);
        MapRequest mapRequest = new MapRequest(
                "http://www.shopvisit.example/user_mobile/dynamic/list.do", list);
        mapRequest.setListener(fragment);
        // Event 82, not the 81 that the tab click uses for the first page.
        TaskEvent event = new TaskEvent(82, mapRequest);
        TaskQueue.getInstance().enqueue(event);
        fragment.showLoadingFooter();
    }
    
}
