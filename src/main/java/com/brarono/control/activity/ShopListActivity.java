/*
 * Shows a paged list of brands fetched from a server, with four filter panels that narrow the
 * query (region, industry, regional location and a multi-select of investment amount, property
 * type and brand character). Requests go onto the shared TaskQueue with a numeric kind, and every
 * reply comes back through onAdded, which switches on that kind. Parsed lists go into ShopCache
 * and RegionCache, and raw replies are saved to private files. On the next start initTitleBar
 * builds the filters from those files before any reply arrives. A location client fills in the GPS
 * city label, and onDestroy stops it.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.data.RegionCache;
import com.brarono.model.data.ShopCache;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.TextRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PrivateFileUtils;
import com.brarono.view.custom.DoubleListLinearLayout;
import com.brarono.view.custom.DoubleListLinearLayout.ItemSelectCallback;
import com.brarono.view.custom.DoubleListLinearLayout.MapSelectCallback;
import com.brarono.view.custom.adapter.ShopItemAdapter;
import com.brarono.view.custom.adapter.item.LoadMoreUI;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class ShopListActivity extends BaseActivity implements View.OnClickListener,
		BDLocationListener, ItemListener, ItemSelectCallback,
		MapSelectCallback, LoadMoreHandler {

	/**
	 * Starts with an adapter built on null items; ShopAdapterInitRunnable puts in the real adapter
	 * once the first page arrives.
	 */
	ListView listView;
	ShopItemAdapter shopAdapter;
	LoadMoreListViewContainer loadMoreContainer;
	/**
	 * Footer shown under the list while a further page is loading.
	 */
	private LoadMoreUI loadMoreUI;

	View dialogView;
	/**
	 * Tab headers for panels 1 to 4 in selectFilter; the selected one is marked with
	 * setSelected(true).
	 */
	View spinner1, spinner2, spinner3;
	private View spinner4;
	/**
	 * Built from the cached file or from the reply of kind 89 or 96, whichever comes first; null
	 * until then, so every use checks for null.
	 */
	DoubleListLinearLayout industryFilter, areaFilter;
	private DoubleListLinearLayout customerTypeFilter;
	private View multiSelectView;
	/**
	 * Region used as a filter; only values above 0 are sent, so 0 (the "不限" entry) means no region
	 * filter.
	 */
	int regionId;
	/**
	 * Current filter selections, each read by loadShops; a null field adds no condition to the
	 * query.
	 */
	DoubleListUseEntity industryCategory, industryCategory2, regionalLocation,
			investmentAmount, propertyType, characterCategory;
	/**
	 * True while the "prefer" title tab is active, which adds type 1 to the query.
	 */
	private boolean preferOnly = false;
	/**
	 * Synthetic parents (ids -1, -2, -3) for the multi-select panel; filled by the three cached
	 * loaders before initDialogs reads it.
	 */
	private List<ShopTypeEntity> shopTypes = new ArrayList<ShopTypeEntity>();
	private ItemSelectCallback typeSelectListener = new ShopFilterSelectionListener(
			ShopListActivity.this);
	private ItemSelectCallback areaSelectListener = new ShopTypeSelectListener(
			ShopListActivity.this);

	/**
	 * Index of the open filter panel, 1 to 4, or -1 when the panel area is hidden.
	 */
	private int selectedTab = -1;
	private LocationClient client;
	/**
	 * Items per page; onLoadMore uses it to work out the next page number.
	 */
	private final int pageSize = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initTitleBar runs before any request is sent, so the views and cached filters exist by
		// the time a reply is handled.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoplist);
		initTitleBar();
		// An intent that carries a category id opens the list already filtered to it; -1 means no
		// preset.
		int type = this.getIntent().getIntExtra("type", -1);
		if (type != -1) {
			industryCategory = new SimpleDoubleListEntity(ShopListActivity.this);
			industryCategory.setContent("");
			industryCategory.setId(type);
		}
		// The first page is requested before the filter lists, so its query uses only the preset
		// category.
		loadShops(1);
		// The dialog is shown again below for the second request; onAdded hides it on the first
		// reply of any kind.
		showSloadingDialog(true);

		Map<String, Object> param = new HashMap<String, Object>();
		MapRequest industryList = new MapRequest(
				"http://www.shopbrand.example/user_mobile/brandCategory/industryAllList.do", param);
		industryList.setListener(this);
		// Kind 89 marks the industry category reply in onAdded.
		TaskEvent industryEvent = new TaskEvent(89,
				industryList);
		TaskQueue.getInstance().enqueue(industryEvent);

		showSloadingDialog(true);
		Map<String, Object> param2 = new HashMap<String, Object>();
		MapRequest areaList = new MapRequest(
				"http://www.shopbrand.example/user_mobile/brandCategory/regionalLocationList.do", param2);
		areaList.setListener(this);
		// Kind 96 marks the regional location category reply in onAdded.
		TaskEvent areaEvent = new TaskEvent(96,
				areaList);
		TaskQueue.getInstance().enqueue(areaEvent);

		client = new LocationClient(this);
		client.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setAddrType("all");// 返回的定位结果包含地址信息
		client.setLocOption(option);
		// Results arrive in onReceiveLocation until onDestroy stops the client.
		client.start();

		loadHotCities();
		loadRegionList(this);
	}

	public void initTitleBar() {
		dialogView = findViewById(R.id.asl_dialog);

		listView = (ListView) findViewById(R.id.asl_list);
		listView.setAdapter(new ShopItemAdapter(null, ShopListActivity.this));
		loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.asl_loadmorelist);
		loadMoreUI = new LoadMoreUI(this);
		loadMoreContainer.setLoadMoreView(loadMoreUI);
		loadMoreContainer.setLoadMoreHandler(this);
		// The "all" tab starts selected, which matches preferOnly starting false.
		findViewById(R.id.asl_title_all).setSelected(true);

		findViewById(R.id.main_back).setOnClickListener(
				new FinishClickListener2(ShopListActivity.this));
		listView.setOnItemClickListener(new ShopItemClickListener(
				ShopListActivity.this));

		spinner1 = findViewById(R.id.asl_spinner1);
		spinner2 = findViewById(R.id.asl_spinner2);
		spinner3 = findViewById(R.id.asl_spinner3);
		spinner4 = findViewById(R.id.asl_spinner4);

		findViewById(R.id.asl_find_brand).setOnClickListener(this);
		findViewById(R.id.asl_my_brand).setOnClickListener(this);
		findViewById(R.id.asl_title_all).setOnClickListener(this);
		findViewById(R.id.asl_title_prefer).setOnClickListener(this);
		findViewById(R.id.asl_search_jump).setOnClickListener(this);

		spinner1.setOnClickListener(this);
		spinner2.setOnClickListener(this);
		spinner3.setOnClickListener(this);
		spinner4.setOnClickListener(this);
		findViewById(R.id.item_customertype_reset).setOnClickListener(this);

		((ListView) findViewById(R.id.home_province))
				.setOnItemClickListener(new RegionItemClickListener2(
						ShopListActivity.this));
		// Tapping the dim panel area goes to this listener, not to onClick.
		dialogView.setOnClickListener(new ReloadClickListener(
				ShopListActivity.this));

		multiSelectView = findViewById(R.id.asl_d_multi);
		findViewById(R.id.asl_release_jump).setOnClickListener(this);

		// The hotcity, region, type and area files hold the last raw replies of kinds 87, 86, 89
		// and 96 written in onAdded; a null result skips that part.
		String hotCitysCache = PrivateFileUtils.readFile(this, "hotcity.file");
		String regionCache = PrivateFileUtils.readFile(this, "region.file");
		String typeCache = PrivateFileUtils.readFile(this, "type.file");
		String areaCache = PrivateFileUtils.readFile(this, "area.file");
		String moneyCache = PrivateFileUtils.readFile(this, "money.file");
		String propertyCache = PrivateFileUtils.readFile(this, "property.file");
		String characterCache = PrivateFileUtils.readFile(this, "character.file");
		ViewGroup dialogGroup = (ViewGroup) findViewById(R.id.asl_dialog);
		if (hotCitysCache != null) {
			loadRegions(hotCitysCache);
		}
		if (regionCache != null) {
			RegionCache.getInstance().loadRegions(regionCache);
		}
		if (typeCache != null) {
			loadIndustryTypes(typeCache);
			// The filter is added to the panel only here, so without a cached file it is not
			// placed during setup.
			dialogGroup.addView(industryFilter);
		}
		if (areaCache != null) {
			loadAreas(areaCache);
			dialogGroup.addView(areaFilter);
		}
		if (moneyCache != null) loadInvestmentAmounts(moneyCache);
		if(propertyCache != null) loadPropertyTypes(propertyCache);
		if(characterCache != null) loadBrandCharacters(characterCache);
		// Must run after the three cached loaders above, since it builds the multi-select panel
		// from shopTypes as they left it.
		initDialogs();
		LinearLayout linear = (LinearLayout) findViewById(R.id.item_customertype_first);
		// initDialogs has just created customerTypeFilter, so this line relies on that call coming
		// first.
		linear.addView(customerTypeFilter);
	}
	
	/**
	 * Fills the hot city grid from a hot-city reply, with a "不限" entry (id 0) placed first and the
	 * list cut to at most nine items.
	 */
	void loadRegions(String json) {
		TypeToken<Response<List<Region>>> token = new RegionListToken1(this);
		Response<List<Region>> response = new Gson().fromJson(json,
				token.getType());
		List<Region> regions = response.data;
		Region region = new Region();
		region.setRegionId(0);
		region.setRegionName("不限");
		regions.add(0, region);
		// Removes from the end down to index 9, keeping indices 0 to 8; for example 12 cities plus
		// the extra entry make 13, and indices 12 to 9 are dropped.
		for (int i = regions.size() - 1; i > 8; i--) {
			regions.remove(i);
		}
		GridView hotCities = (GridView) findViewById(R.id.home_hotcitys);
		hotCities.setAdapter(new RegionGridAdapter(regions));
		hotCities.setOnItemClickListener(new RegionSelectClickListener(
				ShopListActivity.this));
	}

	/**
	 * Wraps the parsed list under a synthetic parent with id -1, so the multi-select panel shows
	 * it as one group; each call appends another parent to shopTypes.
	 */
	private void loadInvestmentAmounts(String json) {
		TypeToken<Response<List<ShopTypeEntity>>> token2 = new ShopTypeListToken1(this);
		Response<List<ShopTypeEntity>> response2 = new Gson().fromJson(json,
				token2.getType());
		ShopTypeEntity temp_money = new ShopTypeEntity();
		temp_money.setCategoryName("投资金额");
		temp_money.setId(-1);
		temp_money.setChildren(response2.data);
		shopTypes.add(temp_money);
	}

	private void loadPropertyTypes(String json) {
		TypeToken<Response<List<ShopTypeEntity>>> token2 = new ShopTypeListToken22(this);
		Response<List<ShopTypeEntity>> response2 = new Gson().fromJson(json,
				token2.getType());
		ShopTypeEntity temp_money = new ShopTypeEntity();
		temp_money.setCategoryName("物业类型");
		// Id -2 keeps this group apart from the investment amount group (-1) and brand character
		// group (-3).
		temp_money.setId(-2);
		temp_money.setChildren(response2.data);
		shopTypes.add(temp_money);
	}

	private void loadBrandCharacters(String json) {

		TypeToken<Response<List<ShopTypeEntity>>> token2 = new ShopTypeListToken3(this);
		Response<List<ShopTypeEntity>> response2 = new Gson().fromJson(json,
				token2.getType());
		ShopTypeEntity brandcharacters = new ShopTypeEntity();
		brandcharacters.setCategoryName("品牌性质");
		brandcharacters.setId(-3);
		brandcharacters.setChildren(response2.data);
		shopTypes.add(brandcharacters);
	}

	/**
	 * Stores the regional location list in ShopCache and builds the area panel once; later calls
	 * only update the cache.
	 */
	private void loadAreas(String full) {
		TypeToken<Response<List<ShopTypeEntity>>> token3 = new ShopTypeListToken4(this);
		Response<List<ShopTypeEntity>> response3 = new Gson().fromJson(full,
				token3.getType());
		ShopCache.getInstance().setAllTypes(response3.data);
		if (areaFilter == null)
			areaFilter = new DoubleListLinearLayout(ShopListActivity.this,
					ShopCache.getInstance().getAllTypes(), areaSelectListener,
					R.layout.item_selectelemnt3, R.id.item_selectelement_des);
	}

	/**
	 * Stores the industry tree in ShopCache, lets the cache add its "unlimited" child entries, and
	 * builds the industry panel on the first call only.
	 */
	private void loadIndustryTypes(String json) {
		TypeToken<Response<List<ShopTypeEntity>>> token = new ShopTypeListToken5(this);
		Response<List<ShopTypeEntity>> response = new Gson().fromJson(json,
				token.getType());
		ShopCache.getInstance().setShopTypes(response.data);
		ShopCache.getInstance().addUnlimitedChildTypes(response.data);
		if (industryFilter == null) {
			industryFilter = new DoubleListLinearLayout(
					ShopListActivity.this,
					ShopCache.getInstance().getShopTypes(),
					ShopCache.getInstance().getTypeChildren(), typeSelectListener,
					R.layout.item_selectelemnt3, R.id.item_selectelement_des);
		}
	}

	@Override
	public void onLoadMore(LoadMoreContainer container) {
		container.setLoadMoreUIHandler(loadMoreUI);
		// The selected index holds the total count from the first-page reply, so this asks whether
		// fewer shops are loaded than the server reported.
		if (ShopCache.getInstance().getShopItems().size() < ShopCache
				.getInstance().getSelectedIndex()) {
			// The next page number comes from how many items are loaded; for example 10 loaded
			// with pageSize 5 gives page 3.
			loadShops(ShopCache.getInstance().getShopItems().size() / pageSize + 1);
			// Reports "not empty, more to come", and the footer is then switched to its loading
			// state until the reply of kind 97 arrives.
			loadMoreContainer.loadMoreFinish(false, true);

			loadMoreUI.onLoading(container);
		} else
			loadMoreContainer.loadMoreFinish(true, false);
	}

	@Override
	public void onAdded(final Task task) {
		Log.i("shoplist", task.getPayload().toString());
		showSloadingDialog(false);
		switch (task.getKind()) {
		case 85: // first page of shops
			TypeToken<Response<List<ShopItem>>> token = new ShopItemListToken(this);
			Response<List<ShopItem>> shopResponse = new Gson().fromJson(task
					.getPayload().toString(), token.getType());
			// A first page replaces the whole list, so a filter or tab change starts over from
			// page 1.
			ShopCache.getInstance().setShopItems(shopResponse.data);
			ShopCache.getInstance().setSelectedIndex(shopResponse.totalSize);
			runOnUiThread(new ShopAdapterInitRunnable(this));
			break;
		case 97: // further pages of shops
			TypeToken<Response<List<ShopItem>>> token2 = new ShopItemListToken2(this);
			Response<List<ShopItem>> response2 = new Gson().fromJson(task
					.getPayload().toString(), token2.getType());
			// Compares the last brand id already held with the last id in the new page; if they
			// match, the page is taken to be a repeat and is not appended.
			List<ShopItem> items = ShopCache.getInstance().getShopItems();
			int current_last = items.get(items.size() - 1).getBrandId();
			int update_last = response2.data.get(response2.data.size() - 1)
					.getBrandId();
			if (current_last != update_last)
				ShopCache.getInstance().addShopItems(response2.data);
			runOnUiThread(new ShopAdapterRefreshRunnable(this));
			break;
		case 89: // industry categories
			String typeCache = task.getPayload().toString();
			loadIndustryTypes(typeCache);
			// The raw reply is saved so that initTitleBar can rebuild this filter on the next
			// start.
			PrivateFileUtils.writeFile(this, "type.file", typeCache);
			runOnUiThread(new ShopListFirstDialogRunnable(this));
			break;
		case 96: // regional location categories
			String areaCache = task.getPayload().toString();
			loadAreas(areaCache);
			PrivateFileUtils.writeFile(this, "area.file", areaCache);
			runOnUiThread(new ShopListSecondDialogRunnable(
					ShopListActivity.this));
			break;
		case 86: // provinces
			String regionCache = task.getPayload().toString();
			RegionCache.getInstance().loadRegions(regionCache);
			PrivateFileUtils.writeFile(this, "region.file", regionCache);
			runOnUiThread(new ProvinceListInitRunnable(this));
			break;
		case 87: // hot cities
			String hotCitysCache = task.getPayload().toString();
			PrivateFileUtils.writeFile(this, "hotcity.file", hotCitysCache);
			// The hot-city reply is parsed later, by the runnable, from the task itself.
			runOnUiThread(new ShopListTitleRunnable(this, task));
			break;
		case 88: // cities of a province
			runOnUiThread(new CityListInitRunnable(this, task));
			break;
		default:
			break;

		}
	}

	@Override
	protected void onDestroy() {
		// The listener is removed before stopping, so no location callback reaches an activity
		// being destroyed.
		client.unRegisterLocationListener(this);
		client.stop();
		super.onDestroy();
	}

	@Override
	public void onRemoved(Task task) {

	}

	/**
	 * Builds the multi-select panel once, mapping each synthetic parent in shopTypes to its own
	 * children; the OK view passed in is used to confirm a selection.
	 */
	private void initDialogs() {
		if (customerTypeFilter == null) {
			Map<ShopTypeEntity, List<? extends DoubleListUseEntity>> map = new HashMap<ShopTypeEntity, List<? extends DoubleListUseEntity>>();
			for (int i = 0; i < shopTypes.size(); i++) {
				map.put(shopTypes.get(i), shopTypes.get(i).getChildren());
			}
			customerTypeFilter = new DoubleListLinearLayout(
					this, shopTypes, map, new DoubleListSelectionListener(this),
					R.layout.item_selectelemnt3, R.id.item_selectelement_des,
					findViewById(R.id.item_customertype_ok), true);
		}
	}

	/**
	 * Builds the brand list query for a page from the current filter fields, adding only the
	 * conditions that are set.
	 */
	void loadShops(int page) {
		Map<String, Object> param = new HashMap<String, Object>();
		Map<String, Object> condition = new HashMap<String, Object>();
		if (industryCategory != null)
			condition.put("industryCategoryId1", industryCategory.getId());
		if (industryCategory2 != null)
			condition.put("industryCategoryId2", industryCategory2.getId());
		if (regionalLocation != null)
			condition.put("regionalLocationCategoryId",
					regionalLocation.getId());
		if (regionId > 0) {
			// The server takes a list of region ids, even though only one is sent.
			List<Integer> ids = new ArrayList<Integer>();
			ids.add(regionId);
			condition.put("regionIds", ids);
		}
		if (preferOnly) {
			condition.put("type", 1);
		}
		if (investmentAmount != null)
			condition.put("investmentAmountCategoryId", investmentAmount.getId());
		if (propertyType != null)
			condition.put("propertyTypeCategoryId", propertyType.getId());
		if (characterCategory != null)
			condition.put("characterCategoryId", characterCategory.getId());

		param.put("pageSize", pageSize);
		param.put("pageNumber", page);
		param.put("params", condition);
		Log.i("shoplist", "map--" + param);
		MapRequest shopList = new MapRequest(
				"http://www.shopbrand.example/user_mobile/brand/list.do", param);
		shopList.setListener(this);
		// Page 1 uses kind 85, which replaces the cached list, and any later page uses kind 97,
		// which appends to it.
		int taskId = page > 1 ? 97
				: 85;
		TaskEvent shopEvent = new TaskEvent(taskId, shopList);
		TaskQueue.getInstance().enqueue(shopEvent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.asl_title_all:
			selectTitleTab(0);
			break;
		case R.id.asl_title_prefer:
			selectTitleTab(1);
			break;
		case R.id.asl_search_jump:
			this.startActivity(new Intent(this, ShopSearchActivity.class));
			break;
		case R.id.asl_spinner1:
			selectFilter(1);
			break;
		case R.id.asl_spinner2:
			selectFilter(2);
			break;
		case R.id.asl_spinner3:
			selectFilter(3);
			break;
		case R.id.asl_spinner4:
			selectFilter(4);
			break;
		case R.id.asl_find_brand:
			startActivity(new Intent(this, FindBrandActivity.class));
			break;
		case R.id.asl_release_jump:
			// Publishing needs a logged-in user whose brand flag is 1; other users go to login or
			// brand verification instead.
			if (SddApplication.getCurrentUser() == null) {
				startActivity(new Intent(ShopListActivity.this,
						LoginActivity.class));
			} else if (SddApplication.getCurrentUser().getIsBrandUser() != 1) {
				startActivity(new Intent(ShopListActivity.this,
						BrandAuthenticationActivity.class));
			} else
				this.startActivity(new Intent(this, ShopReleaseActivity.class));
			break;
		case R.id.asl_my_brand:
			this.startActivity(new Intent(this, MyPublishActivity.class));
			break;
		case R.id.asl_dialog:
			selectFilter(0);
			break;
		case R.id.item_customertype_reset:
			// Clears every choice, then runs the same handling as tapping OK so the cleared state
			// is applied; this case falls through to default.
			customerTypeFilter.clearSelection();
			findViewById(R.id.item_customertype_ok).performClick();
		default:
			break;
		}
	}

	/**
	 * Opens the panel for a tab and hides the other three; choosing the open tab again sets type
	 * to -1, which closes everything in the default branch.
	 */
	void selectFilter(int type) {
		if (type == selectedTab) {
			type = -1;
		} else {
			dialogView.setVisibility(View.VISIBLE);
			selectedTab = type;
		}
		switch (type) {
		case 1:
			spinner1.setSelected(true);
			spinner2.setSelected(false);
			spinner3.setSelected(false);
			spinner4.setSelected(false);
			// Panel 1 is the region chooser view in the layout; the two filter panels are views
			// added at runtime, hence the null checks.
			findViewById(R.id.asl_d_cc).setVisibility(View.VISIBLE);
			if (industryFilter != null)
				industryFilter.setVisibility(View.GONE);
			if (areaFilter != null)
				areaFilter.setVisibility(View.GONE);
			multiSelectView.setVisibility(View.GONE);
			break;
		case 2:
			spinner1.setSelected(false);
			spinner2.setSelected(true);
			spinner3.setSelected(false);
			spinner4.setSelected(false);
			findViewById(R.id.asl_d_cc).setVisibility(View.GONE);
			if (industryFilter != null)
				industryFilter.setVisibility(View.VISIBLE);
			if (areaFilter != null)
				areaFilter.setVisibility(View.GONE);
			multiSelectView.setVisibility(View.GONE);
			break;
		case 3:
			spinner1.setSelected(false);
			spinner2.setSelected(false);
			spinner3.setSelected(true);
			spinner4.setSelected(false);
			findViewById(R.id.asl_d_cc).setVisibility(View.GONE);
			if (industryFilter != null)
				industryFilter.setVisibility(View.GONE);
			if (areaFilter != null)
				areaFilter.setVisibility(View.VISIBLE);
			multiSelectView.setVisibility(View.GONE);
			break;
		case 4:
			spinner1.setSelected(false);
			spinner2.setSelected(false);
			spinner3.setSelected(false);
			spinner4.setSelected(true);
			findViewById(R.id.asl_d_cc).setVisibility(View.GONE);
			if (industryFilter != null)
				industryFilter.setVisibility(View.GONE);
			if (areaFilter != null)
				areaFilter.setVisibility(View.GONE);
			multiSelectView.setVisibility(View.VISIBLE);
			break;
		default:
			// Any type outside 1 to 4 lands here, including 0, which resets selectedTab after the
			// else branch above set it.
			selectedTab = -1;
			spinner1.setSelected(false);
			spinner2.setSelected(false);
			spinner3.setSelected(false);
			spinner4.setSelected(false);
			dialogView.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Switching tabs changes preferOnly and reloads from page 1, which replaces the list when the
	 * reply of kind 85 arrives.
	 */
	private void selectTitleTab(int tab) {
		if (tab == 0) {
			findViewById(R.id.asl_title_all).setSelected(true);
			findViewById(R.id.asl_title_prefer).setSelected(false);
			preferOnly = false;
			loadShops(1);
			showSloadingDialog(true);
		} else {
			findViewById(R.id.asl_title_all).setSelected(false);
			findViewById(R.id.asl_title_prefer).setSelected(true);
			preferOnly = true;
			loadShops(1);
			showSloadingDialog(true);
		}

	}

	/** Also asked by the brand intention, whose region chooser reads the same reply. */
	static void loadRegionList(ItemListener listener) {
		Map<String, Object> param = new HashMap<String, Object>();
		// The children of region 1 are the provinces; the reply has kind 86.
		param.put("parentId", 1);
		MapRequest request = new MapRequest(
				"http://www.shopbrand.example/user_mobile/houseRegion/list.do", param);
		request.setListener(listener);
		TaskEvent event = new TaskEvent(86, request);
		TaskQueue.getInstance().enqueue(event);
	}

	private void loadHotCities() {
		// Hot cities need no parameters, so a plain text request is used; the reply has kind 87.
		TextRequest request = new TextRequest(
				"http://www.shopbrand.example/user_mobile/houseRegion/hotList.do");
		request.setListener(this);
		TaskEvent event = new TaskEvent(87, request);
		TaskQueue.getInstance().enqueue(event);
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		TextView gpsCity = (TextView) findViewById(R.id.citychose_gps_city);
		// The label shows the city with a " GPS" suffix, while the tag keeps the plain city name
		// for code that reads it back.
		gpsCity.setText(location.getCity() + " GPS");
		gpsCity.setTag(location.getCity());
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}

	/**
	 * Shows the hot city names in the grid as plain text cells; the list is the one trimmed in
	 * loadRegions.
	 */
	class RegionGridAdapter extends BaseAdapter {

		private List<Region> regions;

		public RegionGridAdapter(List<Region> regions) {
			this.regions = regions;
		}

		@Override
		public int getCount() {
			return regions.size();
		}

		@Override
		public Object getItem(int position) {
			return regions.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Item ids are not used; clicks read the Region through getItem.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New cells are styled only once when created; a reused cell keeps its styling and
			// only gets new text.
			if (convertView == null) {
				convertView = new TextView(ShopListActivity.this.getBaseContext());
				convertView.setClickable(false);
				convertView.setFocusable(false);
				convertView.setPadding(8, 8, 8, 8);
				((TextView) convertView).setGravity(Gravity.CENTER);
				convertView.setBackgroundColor(ShopListActivity.this.getResources()
						.getColor(R.color.main_bg));
				((TextView) convertView).setTextColor(ShopListActivity.this
						.getResources().getColor(
								R.color.main_textcolor_big));
				((TextView) convertView).setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ShopListActivity.this.getResources().getDimension(
								R.dimen.main_textsize_small));
			}
			((TextView) convertView).setText(regions.get(position).getRegionName());
			return convertView;
		}
	}

	@Override
	public void onItemSelected(DoubleListUseEntity bottomItem,
			DoubleListUseEntity topItem) {
		
	}

	/**
	 * Shows the multi-select result in a toast, one "KEY:" line per parent followed by its
	 * children joined by "-"; for example a parent "A" with children "x" and "y" gives "KEY:A",
	 * then "x-y-".
	 */
	@Override
	public void onMapSelected(Map<DoubleListUseEntity, List<DoubleListUseEntity>> map) {
		String t = "";
		for (DoubleListUseEntity en : map.keySet()) {
			t += "KEY:" + en.getContent() + "\n";
			for (int i = 0; i < map.get(en).size(); i++) {
				t += map.get(en).get(i).getContent() + "-";
			}
			t += "\n";
		}
		Toast.makeText(this, "多选了" + t, Toast.LENGTH_SHORT).show();
	}
}
