// Stand-in for the Baidu map SDK's DrivingRouteLine: one driving route of a route answer.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
}
