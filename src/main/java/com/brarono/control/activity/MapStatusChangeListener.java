/*
 * Reacts to finished map moves by switching between a county overview and nearby houses, based on
 * zoom. Below zoom 15 it sets state 1 and queues a map list request for the region and mode, with
 * the activity as listener. At 15 or above it sets state 2 and loads houses around the map centre.
 * The marker click listener branches on the same state.
 */
package com.brarono.control.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;

import java.util.HashMap;
import java.util.Map;

class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
    final HouseMapActivity activity;

    MapStatusChangeListener(HouseMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Only zoom changes count, so a pan at the same zoom does nothing. A null stored mapStatus
        // lets every move through.
        if (activity.mapStatus == null
                || activity.mapStatus.zoom != status.zoom) {
            // Zoomed out: request the county overview; zoomed in: load nearby houses
            if (status.zoom < 15) {
                // The overview request goes out only on entering state 1, so zooming between
                // levels below 15 doesn't repeat it.
                if (activity.state != 1) {
                    activity.state = 1;
                    Map<String, Object> params = new HashMap<>();
                    Map<String, Object> map = new HashMap<>();
                    map.put("regionName",
                            activity.regionName);
                    map.put("type", 1);
                    map.put("activityCategoryId", activity.mode);
                    params.put("params", map);
                    MapRequest
                            request = new MapRequest(
                            "http://www.house-portal.example/user_mobile/house/mapList.do",
                            params);
                    request.setListener(activity);
                    TaskEvent event = new TaskEvent(
                            1365, request);
                    TaskQueue.getInstance().enqueue(
                            event);
                }
            } else {
                activity.state = 2;
                activity.loadNearbyHouses(status.target.latitude,status.target.longitude,activity.regionName);
            }
        }
    }

    @Override
    public void onMapStatusChange(MapStatus status) {

    }
}
