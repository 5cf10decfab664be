/*
 * Shows a brand's shops in three stages: a list of provinces, then region markers on a Baidu map,
 * then store markers. onCreate queues a province request for the brand, and each reply comes back
 * through onAdded, which picks a branch by task kind, parses the JSON with Gson into ShopMapItem
 * lists and posts a runnable to the UI thread. The level field records the stage on screen, and
 * the back key uses it to step from stores to regions to the province list before closing.
 * regionItems is kept so the back key can redraw the region markers without a new request.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.entity.ShopMapItem;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * Implements ItemListener so the queued MapRequest tasks report their payload to onAdded.
 */
public class ShopMapActivity  extends BaseActivity implements ItemListener {
	/**
	 * Holds the latest region reply, so the back key can redraw it when leaving the store stage.
	 */
	List<ShopMapItem> regionItems;
	private List<ShopMapItem> storeItems;
	/**
	 * Set to the first region's position on every showRegionMarkers call.
	 */
	private LatLng firstLatLng;
	ListView listView;
	MapView mapView;
	ShopMapAdapter adapter;
	ShopItem shopItem;

	// 显示层级
	private final int provinceLevel = 291;
	private final int regionLevel = 292;
	private final int storeLevel = 293;
	
	int level = provinceLevel;
	/**
	 * Passed to TaskEvent and matched against getKind in onAdded; they must stay compile-time
	 * constants to be usable as switch case labels.
	 */
	private final int provinceRequestType = 5;
	private final int regionRequestType = 6;
	// 级别
	int regionZoom = 10;
	private int storeZoom = 15;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopmap);
		// Without the "item" extra there is no brand id to query, so the screen shows a toast and
		// closes; the return stops the setup below from using a null shopItem.
		shopItem = (ShopItem) getIntent().getSerializableExtra("item");
		if(shopItem==null){
			Toast.makeText(this, "参数不完整", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		initTitleBar();
		// The body nests the brand id under "params", giving {"params": {"brandId": id}}.
		Map<String,Object> data= new HashMap<String,Object>();

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("brandId", shopItem.getBrandId());

        data.put("params",params);

		MapRequest mapRequest = new MapRequest("http://www.shop-api.example/user_mobile/brandRegion/provinceList.do",
				data);
		mapRequest.setListener(this);
		// Tagging the task with provinceRequestType sends its reply to the first case in onAdded.
		TaskEvent task = new TaskEvent(provinceRequestType, mapRequest);
		TaskQueue.getInstance().enqueue(task);	
		
		// The dialog is hidden again at the start of onAdded, whatever the task kind.
		showSloadingDialog(true);
	}
	private void initTitleBar() {
		listView = (ListView) findViewById(R.id.asm_list);
		mapView = (MapView) findViewById(R.id.asm_map);
		// The map starts hidden because the province list is the first stage shown.
		mapView.setVisibility(View.GONE);
		listView.setOnItemClickListener(new ShopMapRegionClickListener(this)
		);
		findViewById(R.id.main_back).setOnClickListener(
				new ShopMapBackClickListener(this)
		);
		mapView.getMap().setOnMapStatusChangeListener(new MapStatusChangeListener2(this));
	}
	/**
	 * 显示区域的markers
	 */
	void showRegionMarkers(List<ShopMapItem> items, boolean zoom) {
		// clear() drops the previous stage's overlays so markers do not pile up when switching
		// stages.
		listView.setVisibility(View.GONE);
		mapView.setVisibility(View.VISIBLE);
		mapView.getMap().clear();
		mapView.getMap().setOnMarkerClickListener(new ShopMapMarkerClickListener(this));
		// Each item is drawn as an inflated layout turned into a bitmap and labelled "name(qty)",
		// for example "Hubei(12)". The item is stored in the marker's extra bundle under
		// "shopmap".
		for (int i = 0; i < items.size(); i++) {
			View inflate = getLayoutInflater().inflate(
					R.layout.housemap_mark, null);
			((TextView) inflate.findViewById(R.id.hm_title)).setText(items.get(i).getRegionName()+"("+items.get(i).getBrandQty()+")");
			((TextView) inflate.findViewById(R.id.hm_number)).setText("");
			inflate.findViewById(R.id.hmbuffer_lp).setVisibility(View.GONE);
			BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
					.fromView(inflate);
			LatLng latLng = new LatLng(Double.valueOf(items.get(i).getLatitude()),
					Double.valueOf(items.get(i).getLongitude()));
			Bundle bundle = new Bundle();
			bundle.putSerializable("shopmap", items.get(i));

			MarkerOptions markerOptions = new MarkerOptions().extraInfo(bundle)
					.position(latLng).title(items.get(i).getRegionName())
					.icon(bitmapDescriptor);
			mapView.getMap().addOverlay(markerOptions);
			// Only the first item moves the camera; passing zoom as false keeps the current view
			// but still records firstLatLng.
			if (i==0) {
				firstLatLng = latLng;
				if (zoom) {
					mapView.getMap().setMapStatus(
							MapStatusUpdateFactory.newLatLngZoom(latLng,
									regionZoom));	
				}
			}
		}
	}

	/**
	 * 显示门店的markers
	 */
	void showStoreMarkers(List<ShopMapItem> items) {
		// On a null list the map and the stage shown are left as they are.
		if (items==null) {
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();	
			return;
		}
		listView.setVisibility(View.GONE);
		mapView.setVisibility(View.VISIBLE);
		mapView.getMap().clear();
		mapView.getMap().setOnMarkerClickListener(
				new ShopMapNoOpMarkerListener(this)
		);
		// Store markers show the store name and address, while the marker title still uses the
		// region name.
		for (int i = 0; i < items.size(); i++) {
			View inflate = getLayoutInflater().inflate(
					R.layout.housemap_mark, null);
			((TextView) inflate.findViewById(R.id.hm_title)).setText(items.get(i).getStoresName());
			((TextView) inflate.findViewById(R.id.hm_number)).setText(items.get(i).getAddress());
			inflate.findViewById(R.id.hmbuffer_lp).setVisibility(View.GONE);
			BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
					.fromView(inflate);
			LatLng latLng = new LatLng(Double.valueOf(items.get(i).getLatitude()),
					Double.valueOf(items.get(i).getLongitude()));
			Bundle bundle = new Bundle();
			bundle.putSerializable("shopmap", items.get(i));

			MarkerOptions markerOptions = new MarkerOptions().extraInfo(bundle)
					.position(latLng).title(items.get(i).getRegionName())
					.icon(bitmapDescriptor);
			mapView.getMap().addOverlay(markerOptions);
			if (i==0) {
				// The camera centers on the first store at storeZoom, which is closer than
				// regionZoom.
				mapView.getMap().setMapStatus(
						MapStatusUpdateFactory.newLatLngZoom(latLng,
								storeZoom));
			}
		}
	}
	@Override
	public void onAdded(Task t) {
		// This callback runs off the UI thread, so every view change below goes through
		// runOnUiThread.
		Log.i("shomap", t.getPayload().toString());
		showSloadingDialog(false);
		switch (t.getKind()) {
		case provinceRequestType: {
			TypeToken<Response<List<ShopMapItem>>> tt = new ShopMapListToken1(this);
			// The payload is read as a Response wrapping a list, and only its data field is used.
			Response<List<ShopMapItem>> response = new Gson().fromJson(t.getPayload()
					.toString(), tt.getType());
			adapter = new ShopMapAdapter(response.data);
			runOnUiThread(
					new ShopMapSetAdapterRunnable(this)
			);
			break;
		}
		case regionRequestType: {
			TypeToken<Response<List<ShopMapItem>>> tt = new ShopMapListToken2(this);
			Response<List<ShopMapItem>> response = new Gson().fromJson(t.getPayload()
					.toString(), tt.getType());
			// Saved before the UI runnable is posted, so the back key can redraw this list later.
			regionItems = response.data;
			runOnUiThread(
					new ShopMapRefreshRunnable(this,response)
			);

			break;
		}
		case 7: {// 门店api
			TypeToken<Response<List<ShopMapItem>>> tt = new ShopMapItemListToken1(this);
			Response<List<ShopMapItem>> response = new Gson().fromJson(t.getPayload()
					.toString(), tt.getType());
			// Kept in a field as well as passed with the response to the runnable.
			storeItems = response.data;
			runOnUiThread(
					new ShopMapDataRunnable(this, response)
			);

			break;
		}
		// Replies of other kinds are ignored after the dialog is hidden.
		default:
			break;
		}
	}
	@Override
	public void onRemoved(Task task) {
	
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning true consumes the back key, so the activity closes only from the province
			// stage.
			if (level==storeLevel) {// 门店返回区域
				showRegionMarkers(regionItems,true);
				level = regionLevel;
			}else if (level==regionLevel) {// 区域返回级别
				listView.setVisibility(View.VISIBLE);
				mapView.setVisibility(View.GONE);
				level = provinceLevel;
			}else {
				finish();
			}
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
		
	}
	// 适配器
	class ShopMapAdapter extends BaseAdapter{
		private List<ShopMapItem> items;
		
		public ShopMapAdapter(List<ShopMapItem> items) {
			super();
			this.items = items;
		}

		@Override
		public int getCount() {
			// A null list shows as an empty list instead of failing.
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			TextView tv = null;
			// Reuses the recycled row when one is given; rows are plain TextViews, so the cast
			// holds.
			if (v==null) {
				tv = new TextView(getBaseContext());
			}else {
				tv = (TextView) v;
			}
			tv.setText(items.get(position).getRegionName()+"("+items.get(position).getBrandQty()+")");
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.main_textsize_secondly));
			tv.setTextColor(getResources().getColor(R.color.main_textcolor_big));
			// Padding is in raw pixels, while the text size comes from a dimension resource.
			tv.setPadding(15, 30,30, 30);
			return tv;
		}
	}

}
