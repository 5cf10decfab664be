package com.brarono.tools;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;

public class MapHelper {

    /**
     * A map view that shows the user's position: the client is set to GPS fixes in the map's
     * coordinates (bd09ll) every 10 s, and each fix marks and centres the map. The caller starts
     * the client.
     */
    public static MapView createMapView(Context context, LocationClient locationClient) {
        MapView mapView = MapViewHelper.createMapView(context);
        mapView.getMap().setMyLocationEnabled(true);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(10000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new MapLocationListener(mapView.getMap()));
        return mapView;
    }
}
