package com.brarono.control.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * On the store map, zooming out below the region zoom shows the region markers again, without
 * moving the camera, as the back button does one level up.
 */
class MapStatusChangeListener2 implements BaiduMap.OnMapStatusChangeListener {
    final ShopMapActivity shopMapActivity;

    MapStatusChangeListener2(ShopMapActivity shopMapActivity) {
        this.shopMapActivity = shopMapActivity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // 293 is the store level, 292 the region level.
        if (this.shopMapActivity.level == 293 && this.shopMapActivity.regionItems != null
                && status.zoom < this.shopMapActivity.regionZoom) {
            this.shopMapActivity.showRegionMarkers(this.shopMapActivity.regionItems, false);
            this.shopMapActivity.level = 292;
        }
    }
}
