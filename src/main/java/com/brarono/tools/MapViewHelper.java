package com.brarono.tools;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapView;

public class MapViewHelper {

    /** A new map view with the default options, for a screen to centre and fill itself. */
    public static MapView createMapView(Context context) {
        return new MapView(context, new BaiduMapOptions());
    }
}
