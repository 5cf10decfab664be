/*
 * Runnable that applies a first or refreshed page of dynamic news to DynamicNewsF. Unlike
 * DynamicNewsMoreTask, it replaces newsItems with the parsed HouseAd list instead of appending to
 * it, refreshes the adapter, and then chooses the footer state.
 */
package com.brarono.control.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.ArrayList;
import java.util.List;

class DynamicNewsRefreshTask implements Runnable {
    private final DynamicNewsF fragment;
    private final Task source;

    DynamicNewsRefreshTask(DynamicNewsF f, Task b_) {
        fragment = f;
        source = b_;
    }

    public void run() {
        Log.i("dynamic", source.getPayload().toString());
        TypeToken<Response<List<HouseAd>>> type = new DynamicNewsRefreshType(this);
        Response<List<HouseAd>> response = new Gson().fromJson(source.getPayload().toString(), type.getType());
        fragment.selectedTab = response.totalSize;
        // A null data list becomes an empty list, so the fragment never holds a null newsItems.
        List<HouseAd> items = response.data != null ? response.data : new ArrayList<HouseAd>();
        fragment.newsItems = items;
        fragment.newsAdapter.notifyDataSetChanged();
        // Example: a total of 25 with 10 items shows the load-more button; a total of 10 with 10
        // items, or a total of 0, shows the no-more footer.
        if (response.totalSize > 0 && items.size() != fragment.selectedTab) {
            fragment.showLoadMoreButton();
        } else {
            fragment.showNoMoreFooter();
        }
    }

}
