/*
 * Collects a brand-finding request: the user types an investment amount, name and phone, and picks
 * an industry category, an expansion region and a regional location from pop-up lists. Each list
 * is fetched from the server while it is still empty. Each fetch or submit enqueues a MapRequest
 * on the shared TaskQueue, with this activity as listener and a numeric tag (608 categories, 609
 * regions, 601 locations, 600 submit), and shows a loading dialog. onAdded hides the dialog and
 * hands the task and its payload to FindBrandTypeResultTask on the UI thread. The category and
 * region pickers share spinnerLayout, so showing one hides the other, and openResultPage opens
 * FindBrandResultActivity with the server JSON and the chosen labels.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PhoneValidator;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找品牌Activity
 */
public class FindBrandActivity extends BaseActivity implements View.OnClickListener, ItemListener,
		DoubleListLinearLayout.ItemSelectCallback, DoubleListLinearLayout.MapSelectCallback {

	LinearLayout spinnerLayout;
	private EditText contactsEdit,phoneEdit,priceEdit;
	LinearLayout addressLayout;
	TextView addressText;
	private ListView addressList;
	/**
	 * Regional-location choices; after a successful parseAddresses, index 0 is the "不限" entry with
	 * id 0, so a size above one means the server returned real entries.
	 */
	List<AddressItem> addresses;
	
	/**
	 * Two-level pickers placed inside spinnerLayout; either may still be null before its data has
	 * loaded, which is why the other one is null-checked before it is hidden.
	 */
	DoubleListLinearLayout typeLayout, regionLayout;
	List<ShopTypeEntity> shopTypes = new ArrayList<ShopTypeEntity>();
	/**
	 * Maps each top-level category to its sub-categories for the two-level category picker.
	 */
	Map<ShopTypeEntity, List<? extends DoubleListUseEntity>> typeMap = new HashMap<ShopTypeEntity, List<? extends DoubleListUseEntity>>();
	
	/**
	 * 第一级类别实体类
	 */
	private DoubleListUseEntity typeFirst;
	/**
	 * 第二级类别实体类
	 */
	private DoubleListUseEntity typeSecond;
	/**
	 * 区域实体类
	 */
	DoubleListUseEntity region;
	/**
	 * 拓展区域实体类集合
	 */
	private List<DoubleListUseEntity> selectedRegions = new ArrayList<DoubleListUseEntity>();
	/**
	 * 拓展区域集合
	 */
	List<DoubleListUseEntity> regionList = new ArrayList<DoubleListUseEntity>();
	/**
	 * 区域位置
	 */
	int regionalLocation = -1;
	/**
	 * 地址字符串表示
	 */
	String address = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_brand);
		
		/**
		 * 返回键
		 */
		findViewById(R.id.main_back).setOnClickListener(new FindBrandBackListener(this));
		
		// Binds the form fields and click handlers; nothing is requested from the server until a
		// picker or submit is tapped.
		initTitleBar();
	}

	private void initTitleBar() {
		spinnerLayout = (LinearLayout) findViewById(R.id.asrelease_spinnerview);
		contactsEdit = (EditText) findViewById(R.id.asrelease_contacts);
		phoneEdit = (EditText) findViewById(R.id.asrelease_phone);
		priceEdit = (EditText) findViewById(R.id.asrelease_price);

		// Tapping the dimmed container itself closes whichever picker is open (the
		// asrelease_spinnerview case in onClick).
		spinnerLayout.setOnClickListener(this);
		findViewById(R.id.asrelease_typechose).setOnClickListener(this);
		findViewById(R.id.titlebar_submit).setOnClickListener(this);
		findViewById(R.id.asrelease_regionchose).setOnClickListener(this);
		addressLayout = (LinearLayout)findViewById(R.id.activity_find_bread_address_lv_layout);
		// Likewise, tapping around the address list hides its overlay.
		addressLayout.setOnClickListener(this);
		addressText = (TextView)findViewById(R.id.asrelease_address_chose);
		addressText.setOnClickListener(this);
		
		addresses = new ArrayList<FindBrandActivity.AddressItem>();
		addressList = (ListView)findViewById(R.id.activity_find_bread_address_lv);
		addressList.setOnItemClickListener(new FindBrandItemClickListener(this));
	}

	/**
	 * 获取行业类别
	 */
	private void initDialogs() {
		Map<String, Object> map = new HashMap<String, Object>();
		MapRequest mapRequest = new MapRequest("https://www.brandmall.example/user_mobile/brandCategory/industryAllList.do", map);
		mapRequest.setListener(this);
		// Tag 608 marks this industry-category request when its result comes back through onAdded.
		TaskEvent taskEvent = new TaskEvent(608, mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
		// The dialog is dismissed in onAdded when a queued result arrives.
		showSloadingDialog(true);
	}

	/**
	 * 获取拓展区域
	 */
	private void loadRegions() {
		Map<String, Object> map = new HashMap<String, Object>();
		MapRequest mapRequest = new MapRequest("https://www.brandmall.example/user_mobile/region/getAllProvincesAndCities.do", map);
		mapRequest.setListener(this);
		// Tag 609 marks the region request.
		TaskEvent taskEvent = new TaskEvent(609, mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
		showSloadingDialog(true);
	}
	
	/**
	 * 显示拓展区域
	 * 
	 * @param result
	 */
	void showRegions(String result) {
		// RegionListToken supplies the generic type Response<List<Region>> so Gson can build a
		// typed list of regions.
		TypeToken<Response<List<Region>>> token = new RegionListToken(this);
		Response<List<Region>> response = new Gson().fromJson(result, token.getType());

		Map<Region, List<? extends DoubleListUseEntity>> map = new HashMap<Region, List<? extends DoubleListUseEntity>>();
		// 加入全国选项
		Region region = new Region();
		region.setRegionId(0);
		region.setRegionName("全国");
		// Once this runs, regionList is non-empty, so later taps on the region field reuse
		// regionLayout instead of calling loadRegions again.
		regionList.add(region);
		for (int i = 0; i < response.data.size(); i++) {
			Region unLimit = new Region();
			// Each province gets a leading "不限" (no limit) city with id -1.
			unLimit.setId(-1);
			unLimit.setContent("不限");
			response.data.get(i).getCities().add(0, unLimit);
			map.put(response.data.get(i), response.data.get(i).getCities());
		}
		// Inserted only after the loop, so the nationwide entry does not get a "不限" child of its
		// own.
		response.data.add(0, region);
		map.put(region, null);
		regionLayout = new DoubleListLinearLayout(FindBrandActivity.this,response.data, map, new FindBrandRegionSelectListener(this),
									R.layout.item_selectelemnt3, R.id.item_selectelement_des);
		spinnerLayout.addView(regionLayout);
		if(regionList.size() > 0){
			spinnerLayout.setVisibility(View.VISIBLE);
			regionLayout.setVisibility(View.VISIBLE);
			if(typeLayout != null)
				typeLayout.setVisibility(View.GONE);
		}
		
	}
	

	@Override
	public void onItemSelected(DoubleListUseEntity parent, DoubleListUseEntity sub) {
		((TextView) findViewById(R.id.asrelease_typechose)).setText(parent.getContent() + "-" + sub.getContent() + "  ");
		spinnerLayout.setVisibility(View.GONE);
		this.typeSecond = sub;
		this.typeFirst = parent;
	}

	@Override
	public void onMapSelected(Map<DoubleListUseEntity, List<DoubleListUseEntity>> map) {
		// Joins every chosen child with a leading comma and then strips the first comma: choosing
		// A and B gives ",A,B" and then "A,B". If any chosen entry has id 0, the label becomes
		// just "全国".
		String dest = "";
		boolean isAll = false;
		for (DoubleListUseEntity parent : map.keySet()) {
			List<DoubleListUseEntity> list = map.get(parent);
			for (int i = 0; i < list.size(); i++) {
				selectedRegions.add(list.get(i));
				if (list.get(i).getId() == 0) {
					isAll = true;
				}
				dest += "," + list.get(i).getContent();

			}
		}
		dest = dest.replaceFirst(",", "");
		if (!isAll) {
			((TextView) findViewById(R.id.asrelease_regionchose)).setText(dest + "  ");
		} else {
			((TextView) findViewById(R.id.asrelease_regionchose)).setText("全国");
		}
		// Reuses the spinnerview click case to close the picker.
		onClick(spinnerLayout);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.asrelease_spinnerview: 
		case R.id.asrelease_photo_cancel:
			/**
			 * spinnerView 点空白出消失
			 */
			spinnerLayout.setVisibility(View.GONE);
			break;
		case R.id.titlebar_submit:
			/**
			 * 提交
			 */
			hideKeyboard();
			submit();
			break;
		case R.id.asrelease_regionchose:
			/**
			 * 拓展区域
			 */
			hideKeyboard();
			// regionList stays empty until showRegions has run, so an empty list means the regions
			// still need loading; showRegions then opens the picker itself.
			if (regionList.size() < 1) {
				loadRegions();
			} else {
				spinnerLayout.setVisibility(View.VISIBLE);
				regionLayout.setVisibility(View.VISIBLE);
				if(typeLayout != null){
					typeLayout.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.asrelease_typechose:
			/**
			 * 行业类别
			 */
			hideKeyboard();
			// An empty shopTypes means the categories still have to be fetched.
			if (shopTypes.size() < 1) {
				initDialogs();
			} else {
				spinnerLayout.setVisibility(View.VISIBLE);
				if(regionLayout != null){
					regionLayout.setVisibility(View.GONE);
				}
				typeLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.asrelease_address_chose:
			/**
			 * 地址
			 */
			hideKeyboard();
			// More than one entry means a loaded list beyond the "不限" placeholder; otherwise the
			// locations are fetched again and parseAddresses opens the overlay.
			if(addresses.size() > 1){
				addressLayout.setVisibility(View.VISIBLE);
			}else{
				loadAddresses();
			}
			break;
		case R.id.activity_find_bread_address_lv_layout:
			/**
			 * 地址布局
			 */
			addressLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 提交
	 */
	private void submit() {
		// Checks run in the order amount, name, phone, region, category, location; the first
		// failure shows a toast and returns without sending anything.
		String price = priceEdit.getText().toString();
		String name = contactsEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		
		// An amount that is empty or exactly "0" is rejected.
		if ("".equals(price) || "0".equals(price)) {
			Toast.makeText(getApplication(), "投资额度不能为空或者0", Toast.LENGTH_SHORT).show();
			return;
		}
		if ("".equals(name)) {
			Toast.makeText(getApplication(), "姓名不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (!PhoneValidator.isValidPhone(phone)) {
			Toast.makeText(getApplication(), "请输入正确电话号码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (region == null) {
			Toast.makeText(getApplication(), "请选择拓展区域", Toast.LENGTH_SHORT).show();
			return;
		}
		// A second-level id of 0 counts as no category chosen; an id of -1 passes but leaves
		// industryCategoryId2 out of the request below.
		if (typeSecond == null || typeSecond.getId() == 0) {
			Toast.makeText(getApplication(), "请选择行业类别", Toast.LENGTH_SHORT).show();
			return;
		}
		// -1 is the initial value, meaning no location has been picked yet.
		if (regionalLocation == -1) {
			Toast.makeText(getApplication(), "请选择区域位置", Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("industryCategoryId1", typeFirst.getId());
		if (typeSecond.getId() != -1) {
			map.put("industryCategoryId2", typeSecond.getId());
		}
		map.put("investmentAmount", price);
		map.put("name", name);
		map.put("phone", phone);
		// 0 表示不限区域位置，不提交
		if (regionalLocation != 0) {
			map.put("regionalLocationCategoryId", regionalLocation);
		}
		map.put("expandingRegion", region.getId());

		Log.d("FindBrandActivity", "map===f=" + map.toString());

		MapRequest mapRequest = new MapRequest("https://www.brandmall.example/user_mobile/brandFind/add.do", map);
		mapRequest.setListener(this);
		TaskEvent taskEvent = new TaskEvent(600, mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
		showSloadingDialog(true);
	}
	
	/**
	 * 加载地址
	 */
	private void loadAddresses() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Only the first page of ten locations is requested.
		map.put("pageNumber", 1);
		map.put("pageSize", 10);
		MapRequest mapRequest = new MapRequest("https://www.brandmall.example/user_mobile/brandCategory/regionalLocationList.do", map);
		mapRequest.setListener(this);
		// Tag 601 marks the regional-location request.
		TaskEvent taskEvent = new TaskEvent(601, mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
		showSloadingDialog(true);
	}
	
	/**
	 * 解析地址信息
	 * @param result
	 */
	void parseAddresses(String result){
		 // Status -2 opens the login screen. Status 1 rebuilds the list from each entry's
		 // categoryName and regionalLocationCategoryId, after a leading "不限". Any other status is
		 // ignored.
		 JSONObject json;
		try {
			json = new JSONObject(result);
			 int status = json.getInt("status");
			if(status == -2){
				Intent intent = new Intent(FindBrandActivity.this, LoginActivity.class);
				startActivity(intent);
			}else if(status == 1){
				addresses.clear();
				// Id 0 lines up with submit, which does not send a location of 0.
				AddressItem item = new AddressItem("不限", 0);
				addresses.add(item);
				
				JSONArray array = json.getJSONArray("data");
				int len = array.length();
				for(int i = 0;i<len;i++){
					JSONObject obj = array.getJSONObject(i);
					AddressItem temp = new AddressItem(obj.getString("categoryName"), obj.getInt("regionalLocationCategoryId"));
					addresses.add(temp);
				}
				
				// A list holding only the placeholder means the server returned nothing, so a
				// toast replaces the overlay.
				if(addresses.size() > 1){
					AddressAdapter adapter = new AddressAdapter();
					addressList.setAdapter(adapter);
					addressLayout.setVisibility(View.VISIBLE);
				}else{
					Toast.makeText(getApplication(), "暂无数据", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			// A malformed payload is only logged; entries added before the error stay in
			// addresses, and the overlay is not shown.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Status -2 (not logged in or session expired) goes to login, and status 1 with totalSize 0
	 * shows a no-match toast. Status 1 with results opens FindBrandResultActivity, and any other
	 * status shows the server's message.
	 */
	final void openResultPage(String json){
		try {
			JSONObject object = new JSONObject(json);
			final int status = object.getInt("status");
			if (status == -2) {// 未登录或Session过期
				final Intent intent = new Intent(FindBrandActivity.this, LoginActivity.class);
				startActivity(intent);
			} else if (status == 1) {
				final int totalSize = object.getInt("totalSize");
				if (totalSize == 0) {
					Toast.makeText(getApplication(), "抱歉，没有找到您想要的品牌，请换个关键字试试！", Toast.LENGTH_SHORT).show();
				} else {
					// The result screen gets the raw JSON and parses it itself; the area and
					// category labels come from the current selections, so region, typeFirst and
					// typeSecond must be set before a status-1 response with results arrives.
					Intent intent = new Intent(FindBrandActivity.this,FindBrandResultActivity.class);
					intent.putExtra("area", region.getContent());
					intent.putExtra("type", typeFirst.getContent()+"-"+typeSecond.getContent());
					intent.putExtra("address", address);
					intent.putExtra("json", json);
					startActivity(intent);
				}
			}else{
				Toast.makeText(getApplication(), object.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdded(Task task) {
		String result = task.getPayload().toString();
		Log.d("FindBrandActivity", "cm==f="+result);
		// The dialog is hidden before the hand-off, on the thread that calls onAdded.
		showSloadingDialog(false);
		// runOnUiThread runs the handler at once when already on the UI thread and otherwise
		// queues it there.
		runOnUiThread(new FindBrandTypeResultTask(this, task, result));
	}

	@Override
	public void onRemoved(Task task) {
	}
	
	/** 隐藏软键盘 */
	private void hideKeyboard() {
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		// With no focused view there is no window token to pass, so the keyboard is left alone.
		if (focus == null) {
			return;
		}
		inputMgr.hideSoftInputFromWindow(focus.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * 地址信息
	 *
	 */
	class AddressItem{
		private String name;
		/**
		 * Holds the regionalLocationCategoryId from the server, or 0 for the "不限" row.
		 */
		private int id2;
		
		public AddressItem(String name,int id2){
			this.name = name;
			this.id2 = id2;
		}

		public String getName() {
			return name;
		}

		public int getId2() {
			return id2;
		}
		
		
	}
	
	/**
	 * 地址适配器
	 *
	 */
	private class AddressAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return addresses.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the AddressItem; code that needs the item indexes
			// into addresses.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a layout is inflated only when none is passed in, and the colour
			// is set on every call so a reused row does not keep the highlight.
			if(convertView == null){
				convertView = getLayoutInflater().inflate(R.layout.item_find_brand_address_dialog, null);
			}
			TextView nameText = (TextView)convertView.findViewById(R.id.textView);
			
			// Row 0, the "不限" entry, is drawn in blue; the others use the secondary text colour.
			if(position == 0){
				nameText.setTextColor(Color.parseColor("#008fec"));
			}else{
				nameText.setTextColor(getResources().getColor(R.color.main_textcolor_secondely));
			}
			
			nameText.setText(addresses.get(position).getName());
			return convertView;
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
