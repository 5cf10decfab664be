/*
 * Shows the map for one house passed in the intent and offers nearby searches in seven categories,
 * plus a jump back to the house details. Each bottom button highlights its matching tab and asks
 * SddMapFragment to search around with a category keyword.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabWidget;
import android.widget.Toast;

import com.brarono.control.fragment.SddMapFragment;
import com.brarono.model.entity.HouseEntity;

import java.io.Serializable;

import jofly.sdd.personal.R;

public class MapActivity extends BaseActivity implements View.OnClickListener {

	SddMapFragment mapFragment;
	HouseEntity house;
	TabWidget tabWidget;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		// The fragment is declared in the layout, so it is found by id rather than added in code.
		mapFragment = (SddMapFragment)getSupportFragmentManager().findFragmentById(R.id.activity_map_map);
		tabWidget = (TabWidget)findViewById(R.id.activity_map_tab);
		tabWidget.setCurrentTab(0);
		// A missing houseentity extra shows a toast and finishes. In that case no listeners are
		// attached, so no click can reach a null house.
		Serializable data = getIntent().getSerializableExtra("houseentity");
		if(data==null)
		{
			//数据错误
			Toast.makeText(this, "参数错误", 0).show();
			finish();
		} else {
			house = (HouseEntity)data;
			findViewById(R.id.activity_map_bott1).setOnClickListener(this);
			findViewById(R.id.activity_map_bott2).setOnClickListener(this);
			findViewById(R.id.activity_map_bott3).setOnClickListener(this);
			findViewById(R.id.activity_map_bott4).setOnClickListener(this);
			findViewById(R.id.activity_map_bott5).setOnClickListener(this);
			findViewById(R.id.activity_map_bott6).setOnClickListener(this);
			findViewById(R.id.activity_map_bott7).setOnClickListener(this);
			findViewById(R.id.activity_calculator_right).setOnClickListener(this);
			findViewById(R.id.main_back).setOnClickListener(new MapCloseListener2(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.activity_calculator_right:  // 返回房屋
			// Opens HouseInfoChild with mode 19 and passes the same house entity on.
			Intent intent = new Intent(this, HouseInfoChild.class);
			intent.putExtra("mode", 19);
			intent.putExtra("houseentity", house);
			startActivity(intent);
			break;
		case R.id.activity_map_bott1:
			// Tab indexes 0 to 6 follow button order bott1 to bott7, keeping the highlighted tab
			// in step with the search keyword.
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
