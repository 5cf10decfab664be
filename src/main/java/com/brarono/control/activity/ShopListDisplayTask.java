/*
 * Runnable that takes a parsed preview reply to the shop-type screen: run installs a new
 * ShopItemAdapter over the reply's data list on infoList.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;
import com.brarono.view.custom.adapter.ShopItemAdapter;

import java.util.List;

/**
 * Shows the preview brands. A missing reply leaves the list as it was.
 */
class ShopListDisplayTask implements Runnable {

    final ShopTypeListActivity activity;
    final Response<List<ShopItem>> result;

    ShopListDisplayTask(ShopTypeListActivity activity, Response<List<ShopItem>> result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // Either null ends the run, so a failed reply never wipes an adapter already shown. An
        // empty list that is present still replaces it.
        if (result == null || result.data == null) {
            return;
        }
        activity.infoList.setAdapter(new ShopItemAdapter(result.data, activity));
    }
}
