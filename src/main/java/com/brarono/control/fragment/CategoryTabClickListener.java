/*
 * Handles a click on a category tab. It records the category on the DynamicNewsF fragment and
 * queues two first-page requests, one for the news list and one for banners, with the fragment as
 * listener for both replies. It then shows the loading dialog and moves the selected state to the
 * clicked tab.
 */
package com.brarono.control.fragment;

import android.view.View;

import com.brarono.control.activity.BaseActivity;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类按钮点击事件监听
 */
class CategoryTabClickListener implements View.OnClickListener
{
    final DynamicNewsF fragment;

    CategoryTabClickListener(DynamicNewsF fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Tags are zero-based tab indexes and category ids start at 1, so tag 0 gives category 1;
        // the tag must be a non-null Integer or this line throws.
        fragment.categoryId = (Integer)view.getTag() + 1;
        // 请求动态列表
        Map<String, Object> list = new HashMap<String, Object>();
        Map<String, Object> parama = new HashMap<String, Object>();
        parama.put("dynamicCategoryId", fragment.categoryId);
        list.put("pageSize", 10);
        list.put("pageNumber", 1);
        list.put("params", parama);
        MapRequest mapRequest = new MapRequest(
                "http://www.shopvisit.example/user_mobile/dynamic/list.do", list);
        mapRequest.setListener(fragment);
        // The news list goes out as event 81 and the banner request below as event 83, and the
        // same fragment receives both replies.
        TaskEvent event = new TaskEvent(81, mapRequest);
        TaskQueue.getInstance().enqueue(event);
        ((BaseActivity) fragment.getActivity()).showSloadingDialog(true);
        
        // 请求广告数据
        Map<String, Object> list1 = new HashMap<String, Object>();
        Map<String, Object> parama1 = new HashMap<String, Object>();
        parama1.put("type", fragment.categoryId);
        list1.put("pageSize", 10);
        list1.put("pageNumber", 1);
        list1.put("params", parama1);
        MapRequest mapRequest1 = new MapRequest(
                "http://www.shopvisit.example/user_mobile/banner/list.do", list1);
        mapRequest1.setListener(fragment);
        TaskEvent event1 = new TaskEvent(83, mapRequest1);
        TaskQueue.getInstance().enqueue(event1);

        // 修改按钮选中状态
        if (fragment.titleTabs != null)
        {
            // Every tab is cleared before the clicked one is selected, so only one tab shows as
            // selected.
            for (int i = 0; i < fragment.titleTabs.getChildCount(); i++)
            {
                fragment.titleTabs.getChildAt(i).setSelected(false);
            }
            view.setSelected(true);
        }
    }    
}
