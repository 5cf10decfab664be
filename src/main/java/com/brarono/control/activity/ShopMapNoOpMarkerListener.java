/*
 * Marker click listener that ignores every tap and returns false. Installing it stops marker taps
 * from sending store requests.
 */
package com.brarono.control.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class ShopMapNoOpMarkerListener implements BaiduMap.OnMarkerClickListener {
    final ShopMapActivity shopMapActivity;

    ShopMapNoOpMarkerListener(ShopMapActivity shopMapActivity) {
        this.shopMapActivity = shopMapActivity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
