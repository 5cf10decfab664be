package com.brarono.control.activity;

/**
 * Shows the brandItems that the last search reply left.
 */
class SearchAdapterRefreshTask implements Runnable {

    final ShopSearchActivity activity;

    SearchAdapterRefreshTask(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultAdapter.notifyDataSetChanged();
    }
}
