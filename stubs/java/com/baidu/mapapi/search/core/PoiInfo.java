// Stand-in for the Baidu map SDK's PoiInfo: one point of interest in a POI search answer.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    public enum POITYPE {
        POINT, BUS_STATION, BUS_LINE, SUBWAY_STATION, SUBWAY_LINE
    }

    public String uid;
    public String name;
    public String address;
    public String phoneNum;
    public POITYPE type;
}
