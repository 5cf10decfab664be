/*
 * Plans a driving route between two points given by the caller and draws it on a map. onCreate
 * starts the route search and shows a loading dialog. The search calls back
 * onGetDrivingRouteResult, which either shows a toast and hides the dialog, or draws the first
 * route with custom start and end icons and fits the map to it.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import jofly.sdd.personal.R;

public class BaiduNaviActivity extends BaseActivity implements OnGetRoutePlanResultListener{

	MapView mapView;
	RoutePlanSearch searcher;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navimap);
		mapView=(MapView)findViewById(R.id.anm_map);
		
		Intent intent=getIntent();
		// "se" must hold at least four values in this order: start latitude, start longitude, end
		// latitude, end longitude. For example, {30.1, 120.2, 30.3, 120.4} gives a start of (30.1,
		// 120.2) and an end of (30.3, 120.4).
		double[] points=intent.getDoubleArrayExtra("se");
		LatLng start=new LatLng(points[0], points[1]);
		LatLng end=new LatLng(points[2], points[3]);
		PlanNode startPlanNode=PlanNode.withLocation(start);
		PlanNode endPlanNode=PlanNode.withLocation(end);
		searcher=RoutePlanSearch.newInstance();
		searcher.setOnGetRoutePlanResultListener(this);
		searcher.drivingSearch(new DrivingRoutePlanOption().from(startPlanNode).to(endPlanNode));
		// The loading dialog is hidden in onGetDrivingRouteResult.
		showLoadingDialog(true);
		
		findViewById(R.id.main_back).setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The searcher is released before the map view is destroyed.
		if(searcher!=null){
			searcher.destroy();
		}
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A null result or any error code ends the search here, and the loading dialog is hidden
		// on this path too.
		if(result==null||result.error!=SearchResult.ERRORNO.NO_ERROR){
			showLoadingDialog(false);
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		// Reached only with NO_ERROR, so this branch runs on every successful search. Only the
		// first of the returned route lines is drawn.
		if(result.error!=SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR&&result.error==SearchResult.ERRORNO.NO_ERROR){
			DrivingRouteLineOverlay overlay=new DrivingRouteLineOverlay(mapView.getMap());
			overlay.setData((DrivingRouteLine) result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
			showLoadingDialog(false);
		}
	}
	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		
	}
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		
	}
	
	/**
	 * Draws the route with this app's own start and end icons instead of the overlay's defaults.
	 */
	private class DrivingRouteLineOverlay extends DrivingRouteOverlay{
		
		public DrivingRouteLineOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}
		@Override
		public BitmapDescriptor getStartMarker(){
			return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
		}
		@Override
		public BitmapDescriptor getTerminalMarker(){
			return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
		}
	}
}
