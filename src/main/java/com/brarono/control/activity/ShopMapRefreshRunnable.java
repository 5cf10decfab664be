/*
 * Draws region markers from a Response's data, cast to a raw List. It passes true to
 * showRegionMarkers, as the back listener does.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.Response;

import java.util.List;

class ShopMapRefreshRunnable implements Runnable {
    final ShopMapActivity shopMapActivity;
    final Response response;

    ShopMapRefreshRunnable(ShopMapActivity shopMapActivity, Response response) {
        this.shopMapActivity = shopMapActivity;
        this.response = response;
    }

    @Override
    public void run() {
        this.shopMapActivity.showRegionMarkers((List) this.response.data, true);
    }
}
