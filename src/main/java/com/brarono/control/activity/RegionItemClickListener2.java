/*
 * Handles a tap on a region row by requesting the region list under that parent. It builds a
 * MapRequest whose listener is the ShopListActivity and enqueues it on the shared TaskQueue as
 * TaskEvent 88. It then shows the loading dialog. The reply reaches the activity's listener
 * callback, not this class.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.Region;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;

import java.util.HashMap;
import java.util.Map;

class RegionItemClickListener2 implements AdapterView.OnItemClickListener {
    final ShopListActivity shopListActivity;

    RegionItemClickListener2(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        int tmp = ((Region) parent.getItemAtPosition(position)).getRegionId();
        Map<String, Object> desParam = new HashMap();
        // The id goes straight into the request map. The map screen's requests instead nest their
        // values under a params entry.
        desParam.put("parentId", Integer.valueOf(tmp));
        MapRequest listener = new MapRequest("http://www.shop-brand.example/user_mobile/houseRegion/list.do", desParam);
        listener.setListener(this.shopListActivity);
        TaskQueue.getInstance().enqueue(new TaskEvent(88, listener));
        this.shopListActivity.showSloadingDialog(true);
    }
}
