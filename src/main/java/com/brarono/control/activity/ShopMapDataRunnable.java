/*
 * Passes a Response's data to showStoreMarkers as a raw List. If data is not a List, the cast
 * throws ClassCastException.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.Response;

import java.util.List;

class ShopMapDataRunnable implements Runnable {
    final ShopMapActivity shopMapActivity;
    final Response response;

    ShopMapDataRunnable(ShopMapActivity shopMapActivity, Response response) {
        this.shopMapActivity = shopMapActivity;
        this.response = response;
    }

    @Override
    public void run() {
        this.shopMapActivity.showStoreMarkers((List) this.response.data);
    }
}
