// Stand-in for the Baidu map SDK's BaiduMapOptions: a new MapView made with it starts at the
// SDK's default status.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
