/*
 * Lets the user pick a city. initViews queues the region list (kind 549) and hot cities (kind
 * 551), and onCreate starts Baidu location, whose result becomes a tappable GPS city label.
 * onAdded routes each reply by kind to a UI-thread runnable: 549 first loads RegionCache, 550
 * loads a region list, and 551 parses hot cities. For 552 the chosen city is saved to RegionCache
 * and set on SddApplication, HouseDataHolder.loaded is set, and the screen finishes. Failed tasks
 * go to NetworkErrorToaster.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.data.RegionCache;
import com.brarono.model.entity.Region;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.TextRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CityChose extends BaseActivity implements BDLocationListener, ItemListener{

	ListView provinceList;
	ListView cityList;
	GridView hotCityGrid;

	/**
	 * CityAdapter reads this list for its count and rows, so it must be set before the adapter is
	 * attached to a list.
	 */
	List<String> cities;
	String selectedCityName = "";
	
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.citychose);
		
		initViews();
		
		//开启gps
		LocationClient client = new LocationClient(this);
		client.registerLocationListener(this);
		// The "all" address type asks the location SDK for full address data, which is what makes
		// getCity available in onReceiveLocation.
		LocationClientOption lco = new LocationClientOption();
		lco.setAddrType("all");
		client.setLocOption(lco);
		client.start();
		findViewById(R.id.main_back).setOnClickListener(new CityChoseFinishListener(this));
	}
	
	private void initViews() {
		provinceList = (ListView) findViewById(R.id.home_province);
		cityList = (ListView) findViewById(R.id.home_city);
		
		hotCityGrid = (GridView) findViewById(R.id.home_hotcitys);
		hotCityGrid.setOnItemClickListener(new CityItemClickListener(this));
		
		// 请求区域列表
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("parentId", 1);
		MapRequest request = new MapRequest("http://www.housing.example/user_mobile/houseRegion/list.do", params);
		request.setListener(this);
		TaskEvent event = new TaskEvent(549, request);
		TaskQueue.getInstance().enqueue(event);
		
		// 请求热门城市
		TextRequest req = new TextRequest("http://www.housing.example/user_mobile/houseRegion/hotList.do");
		req.setListener(this);
		TaskEvent e2 = new TaskEvent(551, req);
		TaskQueue.getInstance().enqueue(e2);
		
		// One dialog covers both queued requests.
		showSloadingDialog(true);
	}

	@Override
	public void onAdded(Task task) {
		// Any reply hides the dialog, so with two requests out it closes when the first one
		// returns.
		showSloadingDialog(false);
		Log.i("cc-end", task.getPayload().toString());
		switch (task.getKind()) {
		case 549:
			RegionCache.getInstance().loadRegions(task.getPayload().toString());
			runOnUiThread(new CityListInitializer(this));
			break;
		case 550:
			runOnUiThread(new RegionListLoader(this, task));
			break;
		case 551:
			runOnUiThread(new RegionListParser(this, task));
			break;
		case 552:
			// A parse failure is only printed; HouseDataHolder.loaded is still set and the screen
			// still finishes.
			try {
				JSONObject json = new JSONObject(task.getPayload().toString())
						.getJSONObject("data");
				// 保存选中的城市
				RegionCache.getInstance().saveCity(getBaseContext(),
						json.toString());
				// 将城市加载到全局 
				SddApplication.setRegion(new Gson().fromJson(json.toString(),
						Region.class));
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HouseDataHolder.loaded = true;
			finish();
		default:
			break;
		}
		
		// The item listener is attached only after some reply arrives, so taps on the list before
		// the first reply do nothing.
		provinceList.setOnItemClickListener(new DistrictItemClickListener(this));
		
		// The image memory cache is cleared after every reply, whatever its kind.
		SddApplication.getImageLoader().getImageProvider().clearMemoryCache();
	}

	@Override
	public void onRemoved(Task task) {
		runOnUiThread(new NetworkErrorToaster(this, task));
	}



	@Override
	public void onReceiveLocation(BDLocation location) {
		// The label shows the city plus " GPS", while its tag holds only the city name, which is
		// what RegionTagClickListener receives.
		TextView v = (TextView) findViewById(R.id.citychose_gps_city);
		v.setText(location.getCity()+ " GPS");
		v.setTag(location.getCity());
		v.setOnClickListener(new RegionTagClickListener(this));
	}

	@Override
	public void onReceivePoi(BDLocation location) {
		
	}
	
	class CityAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int pos) {
			return cities.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int pos, View view, ViewGroup parent) {
			// Rows are built in code rather than inflated. Making them not clickable and not
			// focusable lets the parent list or grid receive the item clicks; the padding is in
			// pixels.
			if(view==null){
				view = new TextView(getBaseContext());
				view.setClickable(false);
				view.setFocusable(false);
				int pad = 8;
				view.setPadding(pad, pad, pad, pad);
				((TextView)view).setGravity(Gravity.CENTER);
				view.setBackgroundColor(getResources().getColor(R.color.main_bg));
				((TextView)view).setTextColor(getResources().getColor(R.color.main_textcolor_big));
				((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.main_textsize_small));
			}
			((TextView)view).setText((CharSequence) getItem(pos));
			return view;
		}
		
	}
}
