/*
 * Runnable that applies a "load more" page of dynamic news to DynamicNewsF. It parses the task
 * payload as a list of HouseAd. It appends those items to the fragment's newsItems, chooses the
 * footer state, and then refreshes the adapter.
 */
package com.brarono.control.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.List;

class DynamicNewsMoreTask implements Runnable {
    private final DynamicNewsF fragment;
    private final Task source;

    DynamicNewsMoreTask(DynamicNewsF f, Task b_) {
        fragment = f;
        source = b_;
    }

    public void run() {
        Log.i("dynamicmore", source.getPayload().toString());
        TypeToken<Response<List<HouseAd>>> type = new DynamicNewsMoreType(this);
        Response<List<HouseAd>> response = new Gson().fromJson(source.getPayload().toString(), type.getType());
        // selectedTab is overwritten with the server's total count, which is the bound checked
        // below.
        fragment.selectedTab = response.totalSize;
        // A null data list appends nothing, but the footer state is still recomputed.
        if (response.data != null) {
            for (int i = 0; i < response.data.size(); ++i) fragment.newsItems.add(response.data.get(i));
        }
        // Example: with 20 items held, 5 new and a total of 25, the check is 25 >= 25, so the
        // no-more footer shows; with a total of 30 the load-more button shows.
        if (fragment.newsItems.size() >= fragment.selectedTab)
            fragment.showNoMoreFooter();
        else
            fragment.showLoadMoreButton();
        fragment.newsAdapter.notifyDataSetChanged();
    }

}
