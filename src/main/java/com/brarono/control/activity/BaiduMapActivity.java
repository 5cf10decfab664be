/*
 * Shows a map centred either on the device's own position or on a point passed in by the caller,
 * and can return the current position to the caller as a result. With no latitude extra, or a
 * latitude of 0, it opens a progress dialog and a location client that onResume starts and onPause
 * stops. Each fix arrives in MapLocationListener, which redraws a single marker. With latitude,
 * longitude and address extras, it marks that point and hides the send button. A broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, turns two error actions into
 * toasts.
 */
package com.brarono.control.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import jofly.sdd.personal.R;

public class BaiduMapActivity extends BaseMapActivity{

	
	/**
	 * Static, so it is shared across instances. onDestroy nulls it only when the activity being
	 * destroyed is still the current instance.
	 */
	static MapView mapView=null;
	/**
	 * Most recent accepted fix. onPause nulls it, so after a resume the next fix always redraws,
	 * and sendLocation does nothing until that fix arrives.
	 */
	static BDLocation lastLocation=null;
	
	public static BaiduMapActivity instance=null;
	
	LocationClient locationClient;
	ProgressDialog progressDialog;
	
	private MyLocationConfiguration.LocationMode locationMode;
	
	private BaiduMap baiduMap;
	
	public MapLocationListener locationListener=new MapLocationListener();
	public NotifyListener notifyListener=null; 
	
	FrameLayout mapContainer=null;
	Button sendButton=null;
	EditText addressInput=null;
	
	int retryCount=0;
	
	private ErrorBroadcastReceiver errorReceiver;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		instance=this;
		// The map SDK is initialised before setContentView because the layout inflates a MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_baidumap);
		mapView=(MapView)findViewById(R.id.bmapView);
		sendButton=(Button)findViewById(R.id.btn_location_send);
		
		Intent i=getIntent();
		// A latitude of 0, or a missing extra, selects locate-me mode; any other value shows the
		// caller's point instead.
		double looking_latitude=i.getDoubleExtra("latitude", 0);
		
		locationMode=MyLocationConfiguration.LocationMode.NORMAL;
		baiduMap=mapView.getMap();
		MapStatusUpdate mapStatusUpdate=MapStatusUpdateFactory.zoomTo(15.0f);
		baiduMap.setMapStatus(mapStatusUpdate);
		enableLongClick();
		if(looking_latitude==0){
			baiduMap.setMyLocationConfigeration
			(new MyLocationConfiguration(locationMode, true, null));
			startLocating();
		}else{
			double longitude=i.getDoubleExtra("longitude", 0);
			String addressStr=i.getStringExtra("address");
			LatLng latLng=new LatLng(looking_latitude, longitude);
			baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus
					(new MapStatus.Builder().target(latLng).build()));
					
			showLocationMarker(looking_latitude,longitude,addressStr);
		}
		
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction("permission check error");
		intentFilter.addAction("network error");
		errorReceiver=new ErrorBroadcastReceiver();
		// Listens only for the two actions added above; onDestroy unregisters it.
		this.registerReceiver(errorReceiver,intentFilter);
	}
	/**
	 * Used when viewing a supplied point, so the send button is hidden. The point is converted
	 * from the COMMON coordinate type before it is placed, then the map animates to zoom 17.
	 */
	private void showLocationMarker(double latitude,double longitude,String address){
		sendButton.setVisibility(View.GONE);
		LatLng latLng=new LatLng(latitude, longitude);
		CoordinateConverter converter=new CoordinateConverter();
		converter.coord(latLng);converter.from
			(CoordinateConverter.CoordType.COMMON);
		LatLng convertLatLng=converter.convert();
		OverlayOptions options=new MarkerOptions().position(convertLatLng)
		.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka))
		.zIndex(4).draggable(true);
		baiduMap.addOverlay(options);
		MapStatusUpdate mapStatusUpdate=MapStatusUpdateFactory
				.newLatLngZoom(convertLatLng ,17.0f);
		baiduMap.animateMapStatus(mapStatusUpdate);
	}
	/**
	 * Only prepares the client; start() is first called in onResume, which runs after onCreate.
	 * Cancelling the dialog goes to LocationCancelListener.
	 */
	private void startLocating(){
		String message=getResources().getString
				(R.string.Making_sure_your_location);
		progressDialog=new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(message);
		progressDialog.setOnCancelListener(new LocationCancelListener(this));
		progressDialog.show();
		
		locationClient=new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption locationClientOption=new LocationClientOption();
		locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType("gcj02"); 
        // Asks for a new fix every 30000 ms, that is every 30 seconds.
        locationClientOption.setScanSpan(30000);
        // Asks for address details so that getAddrStr() can fill the address that sendLocation
        // returns.
        locationClientOption.setAddrType("all");
        locationClient.setLocOption(locationClientOption);
       
	}
	
	@Override
	protected void onPause(){
		mapView.onPause();
		if(locationClient!=null){
			locationClient.stop();
		}
		super.onPause();
		lastLocation=null;
	}
	@Override
	protected void onResume(){
		mapView.onResume();
		if(locationClient!=null)locationClient.start();
		super.onResume();
	}
	@Override 
	protected void onDestroy(){
		if(locationClient!=null)locationClient.stop();
		mapView.onDestroy();
		unregisterReceiver(errorReceiver);
		// A newer instance may already have replaced the static fields. Clearing them only when
		// they still belong to this activity keeps that newer instance's map intact.
		if(instance==this){
			instance=null;
			mapView=null;
		}
		super.onDestroy();
	}
	
	private void enableLongClick(){
		mapView.setLongClickable(true);
	}
	public class MapLocationListener implements BDLocationListener{

		@Override
		public void onReceiveLocation(BDLocation location) {
			if(location!=null){
				Log.d("map","On location change received:"+location);
				Log.d("map", "addr:"+location.getAddrStr());
				sendButton.setEnabled(true);
				if(progressDialog!=null)progressDialog.dismiss();
				// A fix at exactly the same latitude and longitude as the last accepted one is
				// ignored. The send button and the dialog dismissal above still happen.
				if(
					lastLocation!=null
					&&lastLocation.getLatitude()==location.getLatitude()
					&&lastLocation.getLongitude()==location.getLongitude()
				){
					Log.d("map","same location, skip refresh");
					return;
				}
				lastLocation=location;
				// Removes all overlays so that only the marker for the newest position remains.
				baiduMap.clear();
				LatLng latLng=new LatLng
						(lastLocation.getLatitude(),lastLocation.getLongitude());
				// lastLocation keeps the raw coordinates for sendLocation, while the marker uses
				// the converted ones.
				CoordinateConverter converter=new CoordinateConverter();
				converter.coord(latLng);converter.from
					(CoordinateConverter.CoordType.COMMON);
				LatLng convertLatLng=converter.convert();
				OverlayOptions options=new MarkerOptions().position(convertLatLng)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka))
						.zIndex(4).draggable(true);
				baiduMap.addOverlay(options);
				MapStatusUpdate mapStatusUpdate=MapStatusUpdateFactory.newLatLngZoom(convertLatLng ,17.0f);
				baiduMap.animateMapStatus(mapStatusUpdate);
			}
		}
		@Override
		public void onReceivePoi(BDLocation location) {}
		
	}
	public class NotifyListener extends BDNotifyListener{
		@Override
		public void onNotify
		(BDLocation mlocation, float distance) {}
	}
	public class ErrorBroadcastReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			String error=intent.getAction();
			String errorStr=getResources().getString(R.string.Network_error);
			
			// Only these two actions reach the receiver. The permission action shows the
			// please_check text, and the network action shows the Network_error text.
			if(error.equals("permission check error")){
				errorStr=getResources().getString(R.string.please_check);
				Toast.makeText(instance, errorStr, Toast.LENGTH_SHORT).show();
			}else if(error.equals("network error")){
				Toast.makeText(instance, errorStr, Toast.LENGTH_SHORT).show();
			}
		}
		
	}

	@Override
	public void back(View view) {
		finish();
	}
	/**
	 * Returns the last fix to the caller through the launching intent, with the latitude,
	 * longitude and address extras and RESULT_OK, then closes with a slide animation.
	 */
	public void sendLocation(View view){
		// no location known yet (e.g. cleared in onPause)
		if(lastLocation==null)return;
		Intent intent=getIntent();
		intent.putExtra("latitude", lastLocation.getLatitude());
		intent.putExtra("longitude", lastLocation.getLongitude());
		intent.putExtra("address", lastLocation.getAddrStr());
		setResult(RESULT_OK, intent);
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}
}
