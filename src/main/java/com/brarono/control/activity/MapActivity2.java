/*
 * Shows one location as a marker on a Baidu MapView, chosen by the intent's mode extra. Mode 2 is
 * the only case in the switch: it loads the house-map layout, places the marker from the xy extra
 * and centres the map on it. onClick repeats MapActivity's mapping of bottom buttons to tabs and
 * nearby-search keywords, and of the right button to HouseInfoChild with mode 19.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabWidget;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.brarono.control.fragment.SddMapFragment;
import com.brarono.model.entity.HouseEntity;

import jofly.sdd.personal.R;

public class MapActivity2 extends BaseActivity implements View.OnClickListener {

	SddMapFragment mapFragment;
	HouseEntity house;
	TabWidget tabWidget;
	private int mode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Defaults to -1 when the extra is absent. That matches no case, so no layout is set.
		mode = getIntent().getIntExtra("mode", -1);
		switch(mode) {
		case 2: {
			setContentView(R.layout.activity_housemap);
			// xy must hold at least two values. Index 0 is passed as latitude and index 1 as
			// longitude, the argument order LatLng takes.
			float[] xy = getIntent().getFloatArrayExtra("xy");
			MapView mpv = (MapView)findViewById(R.id.ahm_map);
			LatLng latLng = new LatLng(xy[0], xy[1]);
			MarkerOptions markerOptions1 = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka));
			mpv.getMap().addOverlay(markerOptions1);
			// newLatLng moves the map centre onto the marker without changing the zoom level.
			MapStatusUpdate msMark = MapStatusUpdateFactory.newLatLng(latLng);
			mpv.getMap().setMapStatus(msMark);
			
			findViewById(R.id.main_back).setOnClickListener(new MapActivity2CloseListener(this));
			break;
		}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.activity_calculator_right:
			Intent intent = new Intent(this, HouseInfoChild.class);
			intent.putExtra("mode", 19);
			intent.putExtra("houseentity", house);
			startActivity(intent);
			break;
		case R.id.activity_map_bott1:
			tabWidget.setCurrentTab(0);
			mapFragment.searchNearby("公交车");
			break;
		case R.id.activity_map_bott2:
			tabWidget.setCurrentTab(1);
			mapFragment.searchNearby("地铁");
			break;
		case R.id.activity_map_bott3:
			tabWidget.setCurrentTab(2);
			mapFragment.searchNearby("学校");
			break;
		case R.id.activity_map_bott4:
			tabWidget.setCurrentTab(3);
			mapFragment.searchNearby("楼盘");
			break;
		case R.id.activity_map_bott5:
			tabWidget.setCurrentTab(4);
			mapFragment.searchNearby("医院");
			break;
		case R.id.activity_map_bott6:
			tabWidget.setCurrentTab(5);
			mapFragment.searchNearby("银行");
			break;
		case R.id.activity_map_bott7:
			tabWidget.setCurrentTab(6);
			mapFragment.searchNearby("购物");
			break;
		}
	}
}
