/*
 * Handles a tap on a region row in the map screen by requesting the city list for that parent
 * region and brand. It nests parentId and brandId under params and enqueues a MapRequest, with the
 * activity as listener, as TaskEvent 6. It then sets level to 292 and shows the loading dialog.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.ShopMapItem;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;

import java.util.HashMap;
import java.util.Map;

class ShopMapRegionClickListener implements AdapterView.OnItemClickListener {
    final ShopMapActivity shopMapActivity;

    ShopMapRegionClickListener(ShopMapActivity shopMapActivity) {
        this.shopMapActivity = shopMapActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        ShopMapItem shopMapItem = (ShopMapItem) parent.getItemAtPosition(position);
        Map<String, Object> param = new HashMap();
        Map<String, Object> desParam = new HashMap();
        desParam.put("parentId", shopMapItem.getRegionId());
        desParam.put("brandId", this.shopMapActivity.shopItem.getBrandId());
        param.put("params", desParam);
        MapRequest listener = new MapRequest("http://www.shop-brand.example/user_mobile/brandRegion/cityList.do", param);
        listener.setListener(this.shopMapActivity);
        TaskQueue.getInstance().enqueue(new TaskEvent(6, listener));
        // Setting 292 is what lets ShopMapBackClickListener's 292 branch bring the list back and
        // hide the map.
        this.shopMapActivity.level = 292;
        this.shopMapActivity.showSloadingDialog(true);
    }
}
