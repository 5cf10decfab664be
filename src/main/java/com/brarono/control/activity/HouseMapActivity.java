/*
 * Shows housing estates on a Baidu map. onCreate starts the location client, posts a kind-1365
 * request for per-district counts in a region, and shows the loading dialog. The region comes from
 * SddApplication's region unless that region is missing, blank or "中国"; otherwise the default is
 * used. Results for this activity's geoCoder arrive in onGetGeoCodeResult, which adds a count
 * marker for each district whose name matches and centres the map once. loadNearbyHouses posts a
 * kind-1366 request for houses around a point, but only while state is 2, and createMarker draws
 * one house marker. onDestroy releases the location client and geocoder.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.brarono.control.fragment.SddMapFragment;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseMapCountiesDTO;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class HouseMapActivity extends BaseActivity implements View.OnClickListener,
		BDLocationListener, OnGetGeoCoderResultListener,
		ItemListener {

	MapView mapView;
	LocationClient locationClient;
	GeoCoder geoCoder;
	MapStatus mapStatus;
	/**
	 * Overwritten in onCreate by the "mode" extra, defaulting to 0; it is sent as
	 * activityCategoryId in both requests.
	 */
	int mode = 1;
	/**
	 * Starts at 1; loadNearbyHouses sends its request only while this is 2.
	 */
	int state = 1;
	/**
	 * Cleared by the first geocode result that reaches the end of onGetGeoCodeResult, so the map
	 * centres and the dialog hides only once.
	 */
	private boolean firstLocate = true;//第一次进入地图的定位

	/**
	 * Entries are matched by name against geocode addresses, and their lat/lng fields are filled
	 * in from those results.
	 */
	List<HouseMapCountiesDTO> countiesList = new ArrayList<HouseMapCountiesDTO>();
	List<HouseEntity> houseList = new ArrayList<HouseEntity>();

	/**
	 * Default region, kept when the application region is unusable.
	 */
	String regionName = "广州市";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housemap);
		Intent intent = getIntent();
		this.mode = intent.getIntExtra("mode", 0);
		initMapView();
		// 加载各个区域的名称（需要定位到地址所在的区域）
		TaskEvent task;
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		if (SddApplication.getRegion() != null
				&& SddApplication.getRegion().getRegionName() != null
				&& !SddApplication.getRegion().getRegionName().trim().equals("")
				&& !SddApplication.getRegion().getRegionName().equals("中国")) {
			regionName = SddApplication.getRegion().getRegionName();
		}
		map.put("regionName", regionName);
		// type 1 asks for district-level data here, while loadNearbyHouses sends type 2 with
		// coordinates.
		map.put("type", 1);
		map.put("activityCategoryId", mode);
		params.put("params", map);
		MapRequest request =
				new MapRequest("http://www.estate-portal.example/user_mobile/house/mapList.do", params);
		request.setListener(this);
		task = new TaskEvent(1365, request);
		TaskQueue.getInstance().enqueue(task);
		showLoadingDialog(true);
		findViewById(R.id.main_back).setOnClickListener(
				new MapCloseListener(this));
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
	}

	@Override
	protected void onDestroy() {
		// Assumes initMapView ran, since locationClient and geoCoder are used without null checks.
		locationClient.unRegisterLocationListener(this);
		locationClient.stop();
		geoCoder.destroy();
		super.onDestroy();
	}

	private void initMapView() {
		mapView = ((MapView) findViewById(R.id.ahm_map));
		locationClient = new LocationClient(this);
		mapView.getMap().setMyLocationEnabled(true);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// bd09ll asks for Baidu latitude/longitude coordinates, and a scan span of 10000 requests
		// a location fix every 10 seconds.
		option.setCoorType("bd09ll");
		option.setScanSpan(10000);
		locationClient.setLocOption(option);
		locationClient.requestLocation();
		locationClient.registerLocationListener(this);
		locationClient.start();
		mapView.getMap().setOnMarkerClickListener(
				new MapMarkerClickListener(this));
		mapView.getMap().setOnMapStatusChangeListener(
				new MapStatusChangeListener(this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}

	@Override
	public void onAdded(Task task) {
		Log.i("response", task.getPayload().toString());
		int kind = task.getKind();
		switch (kind) {
		case 1365:
			runOnUiThread(new CountiesGeocodeRunnable(this, task));
			break;
		case 1366:
			runOnUiThread(new HouseListLoader(this, task));
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
		runOnUiThread(new NetworkErrorToast(this, task));
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// Returning here also skips the firstLocate block, so such a result does not hide the
		// loading dialog.
		if (result == null || result.getAddress() == null) {
			return;
		}
		for (int i = 0; i < countiesList.size(); i++) {
			// Requires an exact string match between the geocoded address and the district name;
			// near matches get no marker.
			if (result.getAddress().equals(countiesList.get(i).getCountiesName())) {
				View countymark =
						getLayoutInflater().inflate(R.layout.housemap_mark, null);
				TextView title = (TextView) countymark.findViewById(R.id.hm_title);
				title.setText(result.getAddress());
				TextView counts = (TextView) countymark.findViewById(R.id.hm_number);
				counts.setText(countiesList.get(i).getQty() + "");
				BitmapDescriptor bitmap =
						BitmapDescriptorFactory.fromView(countymark);
				Bundle bundle = new Bundle();
				// The coordinates are written into the DTO before it goes into the marker's
				// bundle, so a marker-click handler can read them from "mapdto".
				countiesList.get(i).setLat(result.getLocation().latitude);
				countiesList.get(i).setLng(result.getLocation().longitude);
				bundle.putSerializable("mapdto", (countiesList.get(i)));
				MarkerOptions options =
						new MarkerOptions().extraInfo(bundle)
								.position(result.getLocation())
								.title(countiesList.get(i).getCountiesName()).icon(bitmap)
								.position(result.getLocation());
				mapView.getMap().addOverlay(options);
			}
		}

		// The first result centres the map even when it matched no district.
		if (firstLocate) {
			mapView.getMap().setMapStatus(
					MapStatusUpdateFactory.newLatLng(result.getLocation()));
			showLoadingDialog(false);
			firstLocate=false;
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
	}

	/**
	 * @param region 要添加查找楼盘的区县名称
	 */
	void loadNearbyHouses(double lat, double lng, String region) {
		if (state != 2) {
			return;
		}
		TaskEvent task;
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("regionName", region);
		map.put("type", 2);
		map.put("longitude", lng);
		map.put("latitude", lat);
		map.put("activityCategoryId", mode);
		params.put("params", map);
		MapRequest request =
				new MapRequest("http://www.estate-portal.example/user_mobile/house/mapList.do", params);
		request.setListener(this);
		task = new TaskEvent(1366, request);
		TaskQueue.getInstance().enqueue(task);
	}

	BitmapDescriptor createMarker(String title, HouseEntity house) {
		TextView tv = new TextView(this);
		tv.setText(title);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources()
				.getDimension(R.dimen.main_textsize_big));
		tv.setBackgroundResource(R.drawable.bg_maptag);
		tv.setPadding(10, 10, 10, 10);
		BitmapDescriptor bitmapmarker = BitmapDescriptorFactory.fromView(tv);
		Bundle bundle = new Bundle();
		bundle.putSerializable("houseentity", house);
		// LatLng takes latitude first; both values are parsed from the entity's coordinate
		// strings.
		LatLng center = new LatLng(SddMapFragment.parseCoordinate(house.getLatitude()),SddMapFragment.parseCoordinate(house.getLongitude()));
		MarkerOptions markerOptions =
				new MarkerOptions().extraInfo(bundle).position(center).title(title)
						.icon(bitmapmarker);
		mapView.getMap().addOverlay(markerOptions);
		// The marker is already on the map at this point; the caller receives only its icon.
		return bitmapmarker;
	}
}
