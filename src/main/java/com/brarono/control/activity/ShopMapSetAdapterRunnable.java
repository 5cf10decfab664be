/*
 * Installs the activity's adapter field on its listView. Whatever adapter is assigned when this
 * runs is the one shown.
 */
package com.brarono.control.activity;

class ShopMapSetAdapterRunnable implements Runnable {
    final ShopMapActivity shopMapActivity;

    ShopMapSetAdapterRunnable(ShopMapActivity shopMapActivity) {
        this.shopMapActivity = shopMapActivity;
    }

    @Override
    public void run() {
        this.shopMapActivity.listView.setAdapter(this.shopMapActivity.adapter);
    }
}
