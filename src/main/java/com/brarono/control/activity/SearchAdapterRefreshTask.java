/*
 * Runnable that carries one reply's brand list to the search screen: run puts that list in the
 * screen's brandItems and then asks the result adapter to redraw.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.ShopItem;

import java.util.List;

/**
 * Shows the brandItems that the last search reply left.
 */
class SearchAdapterRefreshTask implements Runnable {

    final ShopSearchActivity activity;
    final List<ShopItem> items;

    SearchAdapterRefreshTask(ShopSearchActivity activity, List<ShopItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        activity.brandItems = items;
        activity.resultAdapter.notifyDataSetChanged();
    }
}
