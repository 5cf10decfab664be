/*
 * Builds the home screen and fills it from the server. On activity creation it wires click
 * handlers, queues the hot-rent, hot-brand, banner and save-city requests on the shared TaskQueue,
 * and starts the location client. Each response comes back through onAdded, keyed by its NETKEY
 * constant; UI work is posted to the UI thread, and some raw JSON is also written to BufferCache.
 * onResume refreshes the city title and requests the customised list only while BrandTypeHolder's
 * flag is set. Location fixes update the title and save the city again; onDestroyView stops the
 * location client.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BBSandAActivity;
import com.brarono.control.activity.CheapRoomActivity;
import com.brarono.control.activity.CityChose;
import com.brarono.control.activity.DynamicActivity;
import com.brarono.control.activity.FormulateMyIntentionActivity;
import com.brarono.control.activity.HomeSearchActivity;
import com.brarono.control.activity.HouseMapActivity;
import com.brarono.control.activity.HouseSourceActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.QuestionAnswerActivity;
import com.brarono.control.activity.RentActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.activity.ShopTypeListActivity;
import com.brarono.model.data.BrandTypeHolder;
import com.brarono.model.data.RegionCache;
import com.brarono.model.entity.FormulateEntity;
import com.brarono.model.entity.Hbanner;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.TextRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.BannerView;
import com.brarono.view.custom.HouseItemViews;
import com.brarono.view.custom.adapter.BufferCache;
import com.brarono.view.custom.adapter.HouseEntityAdapter;
import com.brarono.view.custom.adapter.ImagePagerAdapter;

import in.srain.cube.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * One instance takes view clicks, location fixes and task completions, so every request it queues
 * passes this as its listener.
 */
public class HomeFragment extends Fragment implements View.OnClickListener,
		BDLocationListener, ItemListener {

	/**
	 * Each FILE_ path below is appended to this base to form a request URL.
	 */
	private static final String HOST_FILESERVER = "http://www.app-server.example/user_mobile";
	private static final String FILE_HOTRENT = "/house/hotList.do";
	private static final String FILE_HOTBRAND = "/brand/hotList.do";
	private static final String FILE_BANNERS = "/banner/homeBanners.do";
	private static final String FILE_SAVE_CITY = "/region/saveCity.do";
	private static final String FILE_FORMULATE = "/userCustomize/youLikeList.do";

	/**
	 * File names under which onAdded saves the raw JSON payload of the matching response through
	 * BufferCache.
	 */
	private static final String FILE_BUFFER_ADHOST = "/adver.buffer";
	private static final String FILE_BUFFER_SHOP = "/buylist.buffer";
	private static final String FILE_BUFFER_BANNER = "/banner.buffer";

	/**
	 * Request keys: each is wrapped with its request in a TaskEvent, and onAdded reads it back
	 * from task.getKind() to route the response.
	 */
	private static final int NETKEY_ADHOST = 1362;
	private static final int NETKEY_CITY = 1363;
	private static final int NETKEY_HOTRENT = 1364;
	private static final int NETKEY_HOTBRAND = 1365;
	private static final int NETKEY_BANNER = 1366;
	private static final int NETKEY_FORMULATE = 1367;

	ImageLoader imageLoader;

	private ViewGroup rootView;
	ListView rentList;

	private View rentButton;
	private View shopButton;
	private View hotRentButton;
	private View hotBrandButton;
	private ListView brandList;
	BannerView bannerView;
	ScrollView scrollView;
	List<Hbanner> banners;
	ImagePagerAdapter bannerAdapter;
	HouseEntityAdapter houseAdapter;
	ShopItemAdapter shopAdapter;
	private LocationClient client;

	/**
	 * Field initializers, including the listener objects built with this, run before this body, so
	 * those objects exist before any view does.
	 */
	public HomeFragment() {
		imageLoader = SddApplication.getImageLoader();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home,
				container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initViews looks views up through the activity, which only works once this fragment's
		// layout is attached; that is why it runs here and not in onCreateView, and before the
		// selection below.
		initViews();

		// The hot-rent tab starts selected, matching onClick's hot-rent branch without running it.
		hotRentButton.setSelected(true);

		// Setting the flag here makes the first onResume, which follows this method, queue the
		// customised-list request.
		BrandTypeHolder.getInstance().setEnabled(true);

		// The category filter is nested under "params" while paging sits at the top level: page 1
		// with 5 items.
		Map<String, Object> hotRentParams = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("activityCategoryId", 2);
		hotRentParams.put("params", params);
		hotRentParams.put("pageSize", 5);
		hotRentParams.put("pageNumber", 1);
		MapRequest hotrent = new MapRequest(HOST_FILESERVER + FILE_HOTRENT,
				hotRentParams);
		hotrent.setListener(this);
		TaskEvent hotR = new TaskEvent(NETKEY_HOTRENT, hotrent);
		TaskQueue.getInstance().enqueue(hotR);

		// First page of hot brands, 2 items, with no filter.
		Map<String, Object> hotBrandParams = new HashMap<String, Object>();
		hotBrandParams.put("pageSize", 2);
		hotBrandParams.put("pageNumber", 1);
		MapRequest hotbrand = new MapRequest(HOST_FILESERVER + FILE_HOTBRAND,
				hotBrandParams);
		hotbrand.setListener(this);
		TaskEvent hotB = new TaskEvent(NETKEY_HOTBRAND, hotbrand);
		TaskQueue.getInstance().enqueue(hotB);

		TextRequest banner = new TextRequest(HOST_FILESERVER + FILE_BANNERS);
		banner.setListener(this);
		TaskEvent b = new TaskEvent(NETKEY_BANNER, banner);
		TaskQueue.getInstance().enqueue(b);

		// Saves "中国" as the city before any fix arrives; onReceiveLocation later sends the located
		// city with isGps set.
		Map<String, Object> cityparams = new HashMap<String, Object>();
		cityparams.put("regionName", "中国");
		MapRequest city = new MapRequest(HOST_FILESERVER + FILE_SAVE_CITY,
				cityparams);
		city.setListener(this);
		TaskEvent c = new TaskEvent(NETKEY_CITY, city);
		TaskQueue.getInstance().enqueue(c);

		// The address type "all" asks the location service for address details, which
		// onReceiveLocation reads through getCity and getAddrStr.
		client = new LocationClient(getActivity());
		client.registerLocationListener(this);
		LocationClientOption opt = new LocationClientOption();
		opt.setAddrType("all");
		client.setLocOption(opt);
		client.start();
		// The cached city is only logged here; onResume is what shows it.
		Region addr = RegionCache.getInstance().loadCity(getActivity());
		if (addr != null) {
			Log.i("loca_home", addr.getRegionName());
		} else {
			Log.i("loca_home2", "null");
		}

	}

	/**
	 * Every id below must exist in the attached layout, since findViewById would return null and
	 * the following setOnClickListener would throw.
	 */
	private void initViews() {
		rentButton = getActivity().findViewById(R.id.fhome_rent);
		rentButton.setOnClickListener(this);
		shopButton = getActivity().findViewById(R.id.fhome_shop);
		shopButton.setOnClickListener(this);
		hotRentButton = getActivity().findViewById(R.id.fhome_hotrent);
		hotRentButton.setOnClickListener(this);
		hotBrandButton = getActivity().findViewById(R.id.fhome_hotbrand);
		hotBrandButton.setOnClickListener(this);

		brandList = (ListView) getActivity().findViewById(R.id.fhome_list_brand);
		rentList = (ListView) getActivity().findViewById(R.id.fhome_list_rent);
		bannerView = (BannerView) getActivity().findViewById(
				R.id.fragment_home_banner);

		scrollView = (ScrollView) getActivity().findViewById(
				R.id.fragment_home_mainscroll);
		scrollView.smoothScrollBy(0, 0);

		getActivity().findViewById(R.id.item_hometitle_address)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.iht_map).setOnClickListener(this);
		getActivity().findViewById(R.id.search_view).setOnClickListener(this);

		getActivity().findViewById(R.id.fhome_activity).setOnClickListener(
				this);
		getActivity().findViewById(R.id.fhome_news).setOnClickListener(this);
		getActivity().findViewById(R.id.fhome_qa).setOnClickListener(this);
		getActivity().findViewById(R.id.fhome_more).setOnClickListener(this);
		getActivity().findViewById(R.id.fhome_source).setOnClickListener(this);
		getActivity().findViewById(R.id.fhome_cheap).setOnClickListener(this);
		// 定制我的意向: also before any intention is saved, which is where one gets made
		getActivity().findViewById(R.id.ihbl_formulate).setOnClickListener(this);
	}

	/**
	 * Routes by view id. The shop entry opens the same RentActivity as rent, but with extra "mode"
	 * set to 1. Q&A and the intention entry need a current user, otherwise they open login.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_view:
			startActivity(new Intent(getActivity(), HomeSearchActivity.class));
			break;
		case R.id.fhome_rent:
			startActivity(new Intent(getActivity(), RentActivity.class));
			break;
		case R.id.fhome_shop:
			Intent it = new Intent(getActivity(), RentActivity.class);
			it.putExtra("mode", 1);
			startActivity(it);
			break;
		case R.id.fhome_source:
			startActivity(new Intent(getActivity(), HouseSourceActivity.class));
			break;
		case R.id.fhome_cheap:
			startActivity(new Intent(getActivity(), CheapRoomActivity.class));
			break;
		case R.id.fhome_more:
			startActivity(new Intent(getActivity(), ShopTypeListActivity.class));
			break;
		case R.id.fhome_news:
			startActivity(new Intent(getActivity(), DynamicActivity.class));
			break;
		case R.id.fhome_qa:

			if (SddApplication.getCurrentUser() != null) {
				startActivity(new Intent(getActivity(),
						QuestionAnswerActivity.class));
			} else {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}

			break;
		case R.id.fhome_activity:
			startActivity(new Intent(getActivity(), BBSandAActivity.class));
			break;

		// The two tabs keep selection and visibility in step, so exactly one of the two lists is
		// visible after either click.
		case R.id.fhome_hotrent:
			hotRentButton.setSelected(true);
			hotBrandButton.setSelected(false);
			rentList.setVisibility(View.VISIBLE);
			brandList.setVisibility(View.GONE);
			break;

		case R.id.fhome_hotbrand:
			hotRentButton.setSelected(false);
			hotBrandButton.setSelected(true);
			rentList.setVisibility(View.GONE);
			brandList.setVisibility(View.VISIBLE);
			break;
		case R.id.ihbl_formulate:
			if (SddApplication.getCurrentUser() != null) {
				startActivity(new Intent(getActivity(),
						FormulateMyIntentionActivity.class));
			} else {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			break;
		case R.id.item_hometitle_address:
			Intent city = new Intent(getActivity(), CityChose.class);
			startActivity(city);
			break;
		case R.id.iht_map:
			Intent map = new Intent(getActivity(), HouseMapActivity.class);
			map.putExtra("show", true);
			startActivity(map);
			break;
		default:
			break;
		}
	}

	/**
	 * Shared by showFormulate and built once per fragment; each wraps this fragment so its handler
	 * can reach the fragment.
	 */
	private View.OnClickListener clickListener = new BannerClickListener(this);

	private AdapterView.OnItemClickListener rentItemListener = new HouseItemClickListener(
			this);
	private AdapterView.OnItemClickListener brandItemListener = new HouseEntityClickListener(
			this);
	private View.OnClickListener moreClickListener = new HouseTagClickListener(this);
	private AdapterView.OnItemClickListener adItemListener = new HouseAdItemClickListener(
			this);
	private AdapterView.OnItemClickListener shopItemListener = new ShopItemListClickListener(
			this);

	/**
	 * The title shows "全国" when no city is cached or when the cached name, trimmed, is "中国". For
	 * example, " 中国 " gives "全国", while any other name is shown as it is.
	 */
	@Override
	public void onResume() {
		Region addr = RegionCache.getInstance().loadCity(getActivity());
		if (addr == null) {
			((TextView) getActivity().findViewById(R.id.item_hometitle_address))
					.setText("全国");
		} else {
			if (addr.getRegionName().trim().equals("中国")) {
				((TextView) getActivity().findViewById(
						R.id.item_hometitle_address)).setText("全国");
			}else{
				((TextView) getActivity().findViewById(
						R.id.item_hometitle_address)).setText(addr
						.getRegionName());
			}
		}

		// One-shot flag: it is cleared right after the request is queued, so later resumes skip
		// it, and onAdded sets it again when the reply status is not 1.
		if (BrandTypeHolder.getInstance().getEnabled()) {
			HashMap<String, Object> formulateParams = new HashMap<String, Object>();
			MapRequest formulate = new MapRequest(HOST_FILESERVER + FILE_FORMULATE, formulateParams);
			formulate.setListener(this);
			TaskEvent formulateEvent = new TaskEvent(NETKEY_FORMULATE, formulate);
			TaskQueue.getInstance().enqueue(formulateEvent);

			BrandTypeHolder.getInstance().setEnabled(false);
		}
		super.onResume();
	}

	/**
	 * May be called off the UI thread, so view work is posted with runOnUiThread. The payload's
	 * toString is treated as JSON. Any exception thrown inside the switch, such as a failed parse
	 * or a null field, ends in the generic error toast. NETKEY_CITY has no case, so save-city
	 * replies fall to default.
	 */
	@Override
	public void onAdded(Task task) {

		Log.i("homeFrag", task.getPayload().toString());
		try {
			switch (task.getKind()) {
			case NETKEY_BANNER:
				// The runnable is posted before the payload is buffered, so the buffer write does
				// not wait for the views.
				getActivity().runOnUiThread(new HomeDataApplyTask(this, task));
				BufferCache.save(FILE_BUFFER_BANNER, getActivity(), task
						.getPayload().toString());
				break;
			case NETKEY_HOTRENT:
				Log.i("hotrent-", task.getPayload().toString());
				getActivity().runOnUiThread(new HomeRefreshTask(this, task));
				break;
			case NETKEY_HOTBRAND:
				Log.i("hotbrand-", task.getPayload().toString());
				getActivity().runOnUiThread(
						new HomeSecondaryDataTask(this, task));
				BufferCache.save(FILE_BUFFER_SHOP, getActivity(), task
						.getPayload().toString());
				break;
			case NETKEY_ADHOST:
				Log.d("HomeFragment",
						"adver===" + task.getPayload().toString());
				getActivity().runOnUiThread(new HomeResponseTask(this, task));
				BufferCache.save(FILE_BUFFER_ADHOST, getActivity(), task
						.getPayload().toString());
				break;
			case NETKEY_FORMULATE:
				Log.i("NETKEY_FORMULATE", task.getPayload().toString());
				// The reply is first parsed with the bare FormulateEntity type only to read
				// status; the typed parse happens later in showFormulate from the same JSON.
				TypeToken<Response<FormulateEntity>> formulateType = new FormulateType(this);
				Response<FormulateEntity> formulateResponse = new Gson().fromJson(
						task.getPayload().toString(), formulateType.getType());
				if(formulateResponse.status == 1){
					getActivity().runOnUiThread(new FormulateUpdateTask(this, formulateResponse, task));
				}else{
					// request the list again on the next resume
					BrandTypeHolder.getInstance().setEnabled(true);
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			Toast.makeText(getActivity(), "连接服务器出错，请稍后重试",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The entity's type picks the element class and the row limit, and the same JSON is parsed
	 * again with the matching TypeToken. Types 1 and 4 keep the first 3 items, types 2 and 5 the
	 * first 6. For example, 10 houses under type 2 give 6 rows, and 2 houses under type 1 give 2.
	 * Any other type leaves the list untouched.
	 */
	final void showFormulate(FormulateEntity formulateEntity, String formulateJson) {
		ListView formulate_list = (ListView) getActivity().findViewById(
				R.id.ihbl_list);
		((View) getActivity().findViewById(R.id.ihbl_formulate))
				.setOnClickListener(this);

		getActivity().findViewById(R.id.ihbl_more_jump)
				.setOnLongClickListener(new NoOpLongClickListener(this));
		// Each branch also sets its own item-click listener and its own listener on the "more"
		// view; a null data list skips both.
		switch (formulateEntity.getType()) {
		case 1:
			TypeToken<Response<FormulateEntity<List<HouseEntity>>>> ownType = new HouseFormulateType(
					this);
			Response<FormulateEntity<List<HouseEntity>>> ownResponse = new Gson()
					.fromJson(formulateJson, ownType.getType());
			FormulateEntity<List<HouseEntity>> data = ownResponse.data;
			List<HouseEntity> ownHouseEntitys = data.getData();
			if (ownHouseEntitys != null) {
				List<HouseEntity> houseEntitys = new ArrayList<HouseEntity>();
				// Copies at most 3 items into a new list, leaving the parsed list unchanged.
				for (int i = 0; i < ownHouseEntitys.size() && i < 3; i++) {
					houseEntitys.add(ownHouseEntitys.get(i));
				}
				HouseEntityAdapter formulateEntityAdapter = new HouseEntityAdapter(
						houseEntitys, getActivity(), SddApplication.getImageLoader(),
						2721);
				formulate_list.setAdapter(formulateEntityAdapter);
				formulate_list.setOnItemClickListener(rentItemListener);
				getActivity().findViewById(R.id.ihbl_more_jump)
						.setOnClickListener(new CustomersClickListener(this));
			}
			break;
		case 2:
			// A parse failure here is only logged, and the "more" listener below is still set. A
			// null list instead leaves the switch through break before reaching it.
			try {
				TypeToken<Response<FormulateEntity<List<HouseEntity>>>> ownTypeTwo = new HouseFormulateTypeSecond(
						this);
				Response<FormulateEntity<List<HouseEntity>>> ownResponseTwo = new Gson()
						.fromJson(formulateJson, ownTypeTwo.getType());
				FormulateEntity<List<HouseEntity>> entity = ownResponseTwo.data;
				List<HouseEntity> list = entity.getData();
				if (list == null)
					break;
				List<HouseEntity> ownHouseEntitysTwo = new ArrayList<HouseEntity>();
				for (int i = 0; i < list.size() && i < 6; i++) {
					ownHouseEntitysTwo.add(list.get(i));
				}
				HouseEntityAdapter formulateEntityAdapterTwo = new HouseEntityAdapter(
						ownHouseEntitysTwo, getActivity(),
						SddApplication.getImageLoader(), 2723);
				formulate_list.setAdapter(formulateEntityAdapterTwo);
				formulate_list.setOnItemClickListener(brandItemListener);
			} catch (Exception e) {
				Log.d("HomeFragment", "HomeFragment e=" + e.getMessage());
			}
			getActivity().findViewById(R.id.ihbl_more_jump)
					.setOnClickListener(new RentClickListener(this));
			break;
		case 4:
			TypeToken<Response<FormulateEntity<List<HouseAd>>>> ownTypeThree = new HouseAdFormulateType(
					this);
			Response<FormulateEntity<List<HouseAd>>> ownResponseThree = new Gson()
					.fromJson(formulateJson, ownTypeThree.getType());
			FormulateEntity<List<HouseAd>> dataThree = ownResponseThree.data;
			List<HouseAd> listThree = dataThree.getData();
			if (listThree != null) {
				List<HouseAd> ownAdsEntitysThree = new ArrayList<HouseAd>();
				for (int i = 0; i < listThree.size() && i < 3; i++) {
					ownAdsEntitysThree.add(listThree.get(i));
				}
				HouseAdAdapter formulateAdAdapterThree = new HouseAdAdapter(
						ownAdsEntitysThree);
				formulate_list.setAdapter(formulateAdAdapterThree);
				formulate_list.setOnItemClickListener(adItemListener);
				getActivity().findViewById(R.id.ihbl_more_jump)
						.setOnClickListener(new DynamicClickListener(this));
			}
			break;
		case 5:
			TypeToken<Response<FormulateEntity<List<ShopItem>>>> ownTypeFour = new ShopFormulateType(
					this);
			Response<FormulateEntity<List<ShopItem>>> ownResponseFour = new Gson()
					.fromJson(formulateJson, ownTypeFour.getType());
			FormulateEntity<List<ShopItem>> dataFour = ownResponseFour.data;
			List<ShopItem> listFour = dataFour.getData();
			if (listFour != null) {
				List<ShopItem> ownHouseEntitysFour = new ArrayList<ShopItem>();
				for (int i = 0; i < listFour.size() && i < 6; i++) {
					ownHouseEntitysFour.add(listFour.get(i));
				}
				ShopItemAdapter houseEntityAdapterFour = new ShopItemAdapter(
						ownHouseEntitysFour);
				formulate_list.setAdapter(houseEntityAdapterFour);
				formulate_list.setOnItemClickListener(shopItemListener);
				getActivity().findViewById(R.id.ihbl_more_jump)
						.setOnClickListener(new ShopListClickListener(this));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Parse errors are swallowed, so a bad payload simply shows nothing.
	 */
	void showAds(String json) {
		try {
			TypeToken<Response<List<HouseAd>>> response = new HouseAdListType(
					this);

			List<HouseAd> list = new Gson().fromJson(json,
					response).data;
			showAdList(list);
		} catch (Exception e) {

		}
	}

	/**
	 * This method has no try block, so a parse failure propagates to its caller. Null data becomes
	 * an empty list, so the adapter shows zero rows.
	 */
	void showHouseList(String json) {

		TypeToken<Response<List<HouseEntity>>> retList = new HouseEntityListType(
				this);

		Response<List<HouseEntity>> response = new Gson().fromJson(json,
				retList.getType());
		List<HouseEntity> list = response.data;
		if (list == null)
			list = new ArrayList<HouseEntity>();
		// The adapter replaces the field each time, so the newest response wins.
		houseAdapter = new HouseEntityAdapter(list, getActivity(),
				SddApplication.getImageLoader(), 2723);

		rentList.setAdapter(houseAdapter);
		rentList.setOnItemClickListener(new HouseInfoListClickListener(this));
	}

	/**
	 * On any failure the shop buffer written in onAdded is overwritten with an empty string.
	 */
	final void showBrandList(String json) {
		try {
			TypeToken<Response<List<ShopItem>>> detaillist = new ShopItemListType(
					this);
			Response<List<ShopItem>> response = new Gson().fromJson(json,
					detaillist.getType());
			List<ShopItem> list = response.data;
			if (list == null) {
				list = new ArrayList<ShopItem>();
			}

			shopAdapter = new ShopItemAdapter(list);
			brandList.setAdapter(shopAdapter);
			brandList.setOnItemClickListener(new ShopItemClickListener(this));
		} catch (Exception e) {
			BufferCache.save(FILE_BUFFER_SHOP, getActivity(), "");
		}
	}

	/**
	 * The data list is used without a null check, and its size fixes the page count of the pager.
	 * Playback starts only after the adapter is set.
	 */
	final void showBanners(String json) {

		TypeToken<Response<List<Hbanner>>> bannerList = new HBannerListType(
				this);
		Response<List<Hbanner>> response = new Gson().fromJson(json,
				bannerList.getType());
		banners = response.data;
		bannerAdapter = new ImagePagerAdapter(getActivity(), banners.size());
		bannerAdapter.setBinder(new BannerViewBinder(this));
		bannerView.setAdapter(bannerAdapter);
		bannerView.start();
	}

	private void showAdList(List<HouseAd> list) {

	}

	@Override
	public void onRemoved(Task task) {

	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
		// A null fix is ignored. A city that is null, the literal text "null" or empty shows the
		// short retry toast and returns with the title unchanged.
		if (location != null) {

			final String city = location.getCity();
			if (city == null || city.equals("null") || city.equals("")) {
				Toast toast = new Toast(getActivity());
				View view = getActivity().getLayoutInflater().inflate(
						R.layout.toast_custom, null);
				TextView toast_text = (TextView) view.findViewById(R.id.toast);
				toast_text.setText("暂未定位成功，请稍后重试或手动选择城市");
				toast_text.setTextSize(20f);
				toast_text.setTextColor(Color.WHITE);
				toast_text.setPadding(10, 10, 10, 10);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(view);
				toast.show();
				return;
			} else {
				((TextView) getActivity().findViewById(
						R.id.item_hometitle_address)).setText("" + city);

				Toast toast = new Toast(getActivity());
				View view = getActivity().getLayoutInflater().inflate(
						R.layout.toast_custom, null);
				TextView toast_text = (TextView) view.findViewById(R.id.toast);
				toast_text.setText("定位位置\n" + location.getAddrStr());
				// Unit 0 is pixels, because getDimension already returns the dimension converted
				// to pixels.
				toast_text.setTextSize(0,
						getResources().getDimension(R.dimen.main_textsize_big));
				toast_text.setTextColor(Color.WHITE);
				toast_text.setPadding(10, 10, 10, 10);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(view);
				toast.show();

				// Sent under NETKEY_CITY with isGps 1, so its reply reaches onAdded's default
				// branch and is not used.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("regionName", "" + location.getCity());
				params.put("isGps", 1);
				MapRequest cityTask = new MapRequest(HOST_FILESERVER
						+ FILE_SAVE_CITY, params);
				cityTask.setListener(this);
				TaskEvent c = new TaskEvent(NETKEY_CITY, cityTask);
				TaskQueue.getInstance().enqueue(c);
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {

	}

	/**
	 * A null list falls back to an empty one, so getCount returns 0. Every item id is 0, and each
	 * row is built by HouseItemViews.bindAdItem, which receives convertView for reuse.
	 */
	class HouseAdAdapter extends BaseAdapter {

		private List<HouseAd> items = new ArrayList<HouseAd>();

		public HouseAdAdapter(List<HouseAd> list) {

			if (list != null) {
				items = list;
			}
		}

		@Override
		public int getCount() {
			return items.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			return HouseItemViews.bindAdItem(convertView, items.get(position),
					getActivity(), SddApplication.getImageLoader());
		}
	}

	/**
	 * Same pattern as HouseAdAdapter, with rows bound through HouseItemViews.bindShopItem.
	 */
	class ShopItemAdapter extends BaseAdapter {

		private List<ShopItem> items = new ArrayList<ShopItem>();

		public ShopItemAdapter(List<ShopItem> list) {

			if (list != null) {
				items = list;
			}
		}

		@Override
		public int getCount() {
			return items.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {

			return HouseItemViews.bindShopItem(convertView,
					items.get(position), getActivity(),
					SddApplication.getImageLoader());
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDestroyView() {
		// Unregistering before stopping keeps late fixes from reaching a fragment without views.
		// Nulling the field makes a repeat call skip this block, and onActivityCreated builds a
		// new client.
		if (client != null) {
			client.unRegisterLocationListener(this);
			client.stop();
			client = null;
		}
		super.onDestroyView();
	}

}
