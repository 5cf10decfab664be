/*
 * Handles a tap on a map marker by requesting the stores of that marker's city for the current
 * brand. It reads the ShopMapItem stored under the shopmap key of the marker's extra info and
 * nests cityId and brandId under params. It enqueues a MapRequest, with the activity as listener,
 * as TaskEvent 7. It then sets level to 293 and shows the loading dialog.
 */
package com.brarono.control.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.brarono.model.entity.ShopMapItem;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;

import java.util.HashMap;
import java.util.Map;

class ShopMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final ShopMapActivity shopMapActivity;

    ShopMapMarkerClickListener(ShopMapActivity shopMapActivity) {
        this.shopMapActivity = shopMapActivity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The marker's extra bundle must hold a ShopMapItem under shopmap; otherwise the cast
        // fails.
        ShopMapItem shopMapItem = (ShopMapItem) marker.getExtraInfo().getSerializable("shopmap");
        Map<String, Object> param = new HashMap();
        Map<String, Object> desParam = new HashMap();
        desParam.put("cityId", shopMapItem.getRegionId());
        desParam.put("brandId", this.shopMapActivity.shopItem.getBrandId());
        param.put("params", desParam);
        MapRequest listener = new MapRequest("http://www.shop-brand.example/user_mobile/brandStore/listByCityIdAndBrandId.do", param);
        listener.setListener(this.shopMapActivity);
        TaskQueue.getInstance().enqueue(new TaskEvent(7, listener));
        // level changes as soon as the request is queued, before any reply. A back press while
        // loading therefore already takes the 293 branch.
        this.shopMapActivity.level = 293;
        this.shopMapActivity.showSloadingDialog(true);
        return false;
    }
}
