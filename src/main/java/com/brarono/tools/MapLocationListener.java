/*
 * A Baidu location callback. For each non-null fix, it updates the map's own-location marker and
 * animates the map center to that point.
 */
package com.brarono.tools;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/*
百度地图的位置监听器
 */
final class MapLocationListener implements BDLocationListener
{
    final BaiduMap map;

    MapLocationListener(BaiduMap map)
    {
        this.map = map;
    }

    @Override
    public void onReceivePoi(BDLocation p1) {
    }


    public void onReceiveLocation(BDLocation location)
    {
        Log.i("Location", "Loca" + (location != null ? location.getAddrStr() : null));
        if (location != null) {
            // Accuracy comes from the fix radius; the direction is fixed at 100 whatever the real
            // heading.
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(100f)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            map.setMyLocationData(data);
            // Centers the map on the same coordinates given to the marker.
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(),location.getLongitude()));
            map.animateMapStatus(update);
        }
    }
}
