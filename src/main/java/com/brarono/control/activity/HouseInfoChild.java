/*
 * Shows one detail page for a housing estate, chosen by the integer "mode" extra: 23 lists
 * dynamics, 22 shows preferential text, 21 shows parameter text, 20 shows a head image plus a
 * building list fetched over the network, 19 shows nearby facilities found by map POI searches,
 * and 18 shows the project and developer introductions. onCreate inflates the layout for the mode
 * and wires its views. The building request goes onto the shared TaskQueue, and its reply returns
 * through onAdded as kind 113. The surroundings mode chains four bound searches: each
 * onGetPoiResult fills one TextView, advances searchStage and starts the next keyword, and
 * onDestroy releases the PoiSearch.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.fragment.SddMapFragment;
import com.brarono.model.entity.DynamicEntity;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseMBuilding;
import com.brarono.model.entity.HousePreferential;
import com.brarono.model.entity.Response;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.adapter.photo.PhotoImageLoader;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class HouseInfoChild extends BaseActivity
		implements View.OnClickListener, OnGetPoiSearchResultListener,
		ItemListener {

	// 页面模式：楼盘介绍、周边、户型、参数、优惠、动态
	int mode;

	/**
	 * Read from the "houseentity" extra and used by modes 20 and 19 and by onClick; mode 18 reads
	 * the same extra again into its own local.
	 */
	HouseEntity houseEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent i = getIntent();
		// Assumes the starting intent carries extras; getExtras() is dereferenced directly.
		mode = i.getExtras().getInt("mode");
		houseEntity = (HouseEntity) i.getExtras().get("houseentity");

		switch (mode) {
		case 23:// 楼盘动态
			setContentView(R.layout.item_hi_dynamic);
			ListView dylv = (ListView) findViewById(R.id.item_hi_dynamic_list);
			// Each element is later cast to DynamicEntity by DynamicAdapter, so the caller must
			// pass DynamicEntity items in this array.
			Object[] elist = (Object[]) getIntent().getSerializableExtra("list");
			if (elist == null) {
				Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
				finish();
				// 加载楼盘动态失败
				return;
			}
			DynamicAdapter dyadapter = new DynamicAdapter(elist);
			dylv.setAdapter(dyadapter);
			break;
		case 22:
			setContentView(R.layout.item_hi_preferinfo);
			findViewById(R.id.ihp_prefer_jump).setOnClickListener(this);
			TextView explaintv = (TextView) findViewById(R.id.ihp_prefer_info);
			HousePreferential pref =
					(HousePreferential)getIntent().getSerializableExtra("prefer");
			// The "prefer" extra must be present, since getContent() is called on it without a
			// check.
			explaintv.setText(pref.getContent());
			break;
		case 21:
			setContentView(R.layout.item_hi_housepara);
			TextView paratv = (TextView) findViewById(R.id.ihhp_text);
			paratv.setText(getIntent().getStringExtra("string"));
			break;
		case 20:
			setContentView(R.layout.item_hi_size_chart);
			// 头图
			String url = houseEntity.getOnlineImage();
				// Loads the head image from the estate's online image URL through the
				// application's shared image loader.
				CubeImageView headimg =
						(CubeImageView) findViewById(R.id.ihsc_img);
				headimg.loadImage(SddApplication.getImageLoader(), url);
			new PhotoImageLoader((CubeImageView) findViewById(R.id.ihsc_img));
			// A tap reaches onClick's ihsc_img case, which opens ChoseHouseShowPic with the same
			// URL.
			headimg.setOnClickListener(this);// 单击看大图
			// 楼栋列表
			TaskEvent task;
			// The request body carries only houseId; the reply is parsed into HouseMBuilding items
			// in onAdded.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("houseId", houseEntity.getHouseId());

			MapRequest bldRequest = new MapRequest(
					"http://www.estate-portal.example/user_mobile/house/buildingImages.do", params);
			bldRequest.setListener(this);

			// Kind 113 is the tag onAdded switches on to recognise this reply.
			task = new TaskEvent(113, bldRequest);
			TaskQueue.getInstance().enqueue(task);
			break;
		case 19:
			setContentView(R.layout.item_hi_surround);
			// 查询周边→地铁→公交→学校→医院
			searchNearby("地铁");// 初始化
			findViewById(R.id.ihs_mapjump).setOnClickListener(
					new OpenMapListener(this));
			break;
		case 18:
			setContentView(R.layout.item_hi_pro_intro);
			HouseEntity he =
					(HouseEntity) getIntent().getSerializableExtra("houseentity");
			String houseintroduction = he.getHouseDescription();
			String devintro = getIntent().getStringExtra("string");
			TextView introtv = (TextView) findViewById(R.id.ihpi_houseintro);
			TextView devintrotv = (TextView) findViewById(R.id.ihpi_developerintro);
			introtv.setText(houseintroduction);
			devintrotv.setText(devintro);
			break;
		}

		// Runs for every mode, so each mode's layout must contain main_back.
		findViewById(R.id.main_back).setOnClickListener(
				new BackPressListener(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// poi exists only if a mode-19 search was started; it is nulled after destroy so it is
		// released once.
		if (poi != null) {
			poi.destroy();
			poi = null;
		}
		super.onDestroy();
	}

	/**
	 * Values 1 to 4 say which keyword the next onGetPoiResult belongs to, and 5 ends the chain.
	 * Searches run one after another, so only one result is pending at a time.
	 */
	private int searchStage = 1;

	private PoiSearch poi;
	private void searchNearby(String kw) {
		// One PoiSearch is made on the first call and reused, and every result arrives in onGetPoiResult.
		if (poi == null) {
			poi = PoiSearch.newInstance();
			poi.setOnGetPoiSearchResultListener(this);
		}

		// Coordinates are stored as strings on the entity and parsed by
		// SddMapFragment.parseCoordinate; LatLng takes latitude first.
		float longitude = SddMapFragment.parseCoordinate(houseEntity.getLongitude());
		float latitude = SddMapFragment.parseCoordinate(houseEntity.getLatitude());
		LatLng center = new LatLng(latitude,longitude);

		PoiBoundSearchOption boundSearchOption = new PoiBoundSearchOption();
		// The box reaches 0.03 degrees each way from the centre. For example, a centre of 23.13,
		// 113.26 gives southwest 23.10, 113.23 and northeast 23.16, 113.29.
		LatLng southwest = new LatLng(center.latitude - 0.03,
				center.longitude - 0.03);
		LatLng northeast = new LatLng(center.latitude + 0.03,
				center.longitude + 0.03);
		LatLng northwest = new LatLng(center.latitude + 0.03,
				center.longitude - 0.03);
		LatLng southeast = new LatLng(center.latitude - 0.03,
				center.longitude + 0.03);
		LatLngBounds bounds =
				new LatLngBounds.Builder().include(southwest).include(northeast)
						.include(northwest).include(southeast).build();
		boundSearchOption.bound(bounds);
		boundSearchOption.keyword(kw);

		poi.searchInBound(boundSearchOption);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ihp_prefer_jump:
			Intent intent = new Intent(this, ShopAppointmentActivity.class);
			// With no houseEntity, nothing is started.
			if (houseEntity != null) {
				intent.putExtra("houseid", houseEntity.getHouseId());
				startActivity(intent);
			}
			break;
		case R.id.ihsc_img:
			intent = new Intent(this, ChoseHouseShowPic.class);
			// The extra key is spelled "iamgeUrl"; the receiving activity must read that exact
			// key.
			intent.putExtra("iamgeUrl", houseEntity.getOnlineImage());
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onAdded(Task task) {
		// Dispatches on the kind the task was created with; views are touched only inside
		// runnables posted with runOnUiThread.
		int kind = task.getKind();
		switch (kind) {
		case 104:
			runOnUiThread(new JsonMessageRunnable(this, task));
			break;
		case 105:
			runOnUiThread(new JsonStatusRunnable(this, task));
			break;
		case 112:
			runOnUiThread(new HouseInfoResponseRunnable(this, task));
			break;
		case 113:
			// The JSON is parsed before posting, and only the resulting list is handed to the UI
			// thread.
			Log.i("sizechart", task.getPayload().toString());
			// The TypeToken subclass carries the full generic type Response<List<HouseMBuilding>>,
			// so Gson builds HouseMBuilding elements instead of generic maps.
			TypeToken<Response<List<HouseMBuilding>>> type =
					new BuildingListTypeToken(this);
			Gson gson = new Gson();
			Response<List<HouseMBuilding>> responseData =
					gson.fromJson(task.getPayload().toString(),
							type.getType());
			final List<HouseMBuilding> u =
					(List<HouseMBuilding>) responseData.data;
			runOnUiThread(new BuildingListRunnable(this, u));
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
	}

	class DynamicAdapter extends BaseAdapter {
		/**
		 * The empty default is replaced by the constructor argument.
		 */
		private Object[] list = new DynamicEntity[0];

		DynamicAdapter(Object[] array) {
			list = array;
		}

		@Override
		public int getCount() {
			return this.list.length;
		}

		@Override
		public Object getItem(int position) {
			return this.list[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is offered. All three texts are reset
			// on every call, so a recycled row never keeps an older entity's values.
			if (convertView == null) {
				LayoutInflater inflater = getLayoutInflater();
				convertView = inflater.inflate(R.layout.item_hi_dynamic_item, null);
			}

			DynamicEntity entity = (DynamicEntity) list[position];
			TextView tv;
			tv = (TextView) convertView.findViewById(R.id.ihdi_title);
			tv.setText(entity.getTitle());
			tv = (TextView) convertView.findViewById(R.id.ihdi_info);
			tv.setText(entity.getDescription());
			tv = (TextView) convertView.findViewById(R.id.ihdi_time);
			// addTime is rendered through AppUtil.formatDate.
			tv.setText(AppUtil
					.formatDate( entity.getAddTime()));

			return convertView;
		}
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null or not-found result only adds a toast. The branch below still writes an empty
		// string and moves to the next stage, so one empty search does not stop the chain.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(this, "没有找到对应结果", Toast.LENGTH_SHORT).show();
		}
		if (searchStage == 1) {
			String info = "";
			// Only NO_ERROR results are listed; any other error code leaves info empty.
			if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
				for (int i = 0; i < result.getAllPoi().size(); i++) {
					PoiInfo pi = result.getAllPoi().get(i);
					Log.i("poi_subway", pi.address + pi.name + pi.type
							+ pi.phoneNum);
					// Subway entries are address followed by name, each ending with two spaces.
					// For example, POIs (addrA, nameA) and (addrB, nameB) give "addrAnameA
					// addrBnameB  ".
					info += pi.address + pi.name + "  ";
				}
			}
			TextView tv = (TextView) findViewById(R.id.ihs_subway);
			tv.setText(info);

			// The stage is advanced before the next search starts, so that search's result lands
			// in the bus branch.
			searchStage = 2;
			searchNearby("公交车");
		} else if (searchStage == 2) {
			String info = "";
			if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
				for (int i = 0; i < result.getAllPoi().size(); i++) {
					PoiInfo pi = result.getAllPoi().get(i);
					Log.i("poi_bus", pi.address + pi.name + pi.type
							+ pi.phoneNum);
					// Bus entries use one line each, as "name：address".
					info += pi.name + "：" + pi.address + "\n";
				}
			}
			TextView tv = (TextView) findViewById(R.id.ihs_bus);
			tv.setText(info);

			searchStage = 3;
			searchNearby("学校");
		} else if (searchStage == 3) {
			String info = "";
			if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
				for (int i = 0; i < result.getAllPoi().size(); i++) {
					PoiInfo pi = result.getAllPoi().get(i);
					Log.i("poi_school", pi.name + pi.type + pi.phoneNum);
					// Schools and hospitals show names only, separated by two spaces.
					info += pi.name + "  ";
				}
			}
			TextView tv = (TextView) findViewById(R.id.ihs_school);
			tv.setText(info);

			searchStage = 4;
			searchNearby("医院");
		} else if (searchStage == 4) {
			String info = "";
			if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
				for (int i = 0; i < result.getAllPoi().size(); i++) {
					PoiInfo pi = result.getAllPoi().get(i);
					Log.i("poi_hospital", pi.name + pi.type + pi.phoneNum);
					info += pi.name + "  ";
				}
			}
			TextView tv = (TextView) findViewById(R.id.ihs_hospital);
			tv.setText(info);

			// Stage 5 starts no further search, so later results match no branch and are ignored.
			searchStage = 5;
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode: any child activity returning 153 also closes
		// this page.
		switch (resultCode) {
		case 153:
			finish();
			break;
		}
	}

	class BuildingAdapter extends BaseAdapter {

		/**
		 * Holds the data list from the kind-113 reply, as passed to the constructor.
		 */
		List<HouseMBuilding> buildings;

		public BuildingAdapter(List<HouseMBuilding> buildings) {
			this.buildings = buildings;
		}

		@Override
		public int getCount() {
			return buildings.size();
		}

		@Override
		public Object getItem(int position) {
			return buildings.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView =
						getLayoutInflater().inflate(
								R.layout.item_hi_size_chart_item, null);
			}
			TextView title =
					(TextView) convertView
							.findViewById(R.id.item_hi_size_chart_item_title);
			title.setText(buildings.get(position).getBuildingName());
			TextView format =
					(TextView) convertView
							.findViewById(R.id.item_hi_size_chart_item_forum);
			format.setText("业态：" + buildings.get(position).getFormatName());
			CubeImageView image =
					(CubeImageView) convertView
							.findViewById(R.id.item_hi_size_chart_item_img);
			// Requests the building image scaled to 210 by 160 through ImageUrls.toScaledImageUrl.
			image.loadImage(
					SddApplication.getImageLoader(),
					ImageUrls.toScaledImageUrl(buildings.get(position).getBuildingImage(),
							210, 160));
			TextView size =
					(TextView) convertView
							.findViewById(R.id.item_hi_size_chart_item_size);
			// The area is shown with a ㎡ suffix, e.g. 120 gives "面积：120㎡".
			size.setText("面积：" + buildings.get(position).getBuildingArea() + "㎡");
			return convertView;
		}
	}
}
