/*
 * Builds a new ShopItemAdapter over ShopCache's shop items, stores it in shopAdapter, sets it on
 * the list view, and ends the load-more state.
 */
package com.brarono.control.activity;

import com.brarono.model.data.ShopCache;
import com.brarono.view.custom.adapter.ShopItemAdapter;

class ShopAdapterInitRunnable implements Runnable {
    final ShopListActivity shopListActivity;

    ShopAdapterInitRunnable(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void run() {
        this.shopListActivity.shopAdapter = new ShopItemAdapter(ShopCache.getInstance().getShopItems(), this.shopListActivity.getBaseContext());
        this.shopListActivity.listView.setAdapter(this.shopListActivity.shopAdapter);
        // The arguments false, true are the same ones ShopAdapterRefreshRunnable passes. Both
        // paths therefore leave loadMoreContainer in the same state.
        this.shopListActivity.loadMoreContainer.loadMoreFinish(false, true);
    }
}
