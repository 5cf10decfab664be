/*
 * Notifies the existing shopAdapter that its data changed and ends the load-more state.
 * shopAdapter must already be set, for example by ShopAdapterInitRunnable.
 */
package com.brarono.control.activity;

class ShopAdapterRefreshRunnable implements Runnable {
    final ShopListActivity shopListActivity;

    ShopAdapterRefreshRunnable(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void run() {
        this.shopListActivity.shopAdapter.notifyDataSetChanged();
        this.shopListActivity.loadMoreContainer.loadMoreFinish(false, true);
    }
}
