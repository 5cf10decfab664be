/*
 * Shows a paged list of houses with tab filters, a keyword box, a load-more footer and an optional
 * map view. Each query is built as a map with "pageNumber", "pageSize" and a nested "params" map,
 * wrapped in a MapRequest with this fragment as listener, and enqueued on TaskQueue. Results come
 * back through onAdded, which posts a refresh task to the UI thread that ends in renderHouses.
 * Loaded houses and the total count live in the shared HouseDataHolder singleton, and onLoadMore
 * reads both to decide on the next page. The searchActive flag decides whether later pages use the
 * category query or the filtered search query.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.HouseMapActivity;
import com.brarono.net.MapRequest;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseTypeEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.MapHelper;
import com.brarono.view.custom.adapter.HouseEntityAdapter;
import com.brarono.view.custom.adapter.item.LoadMoreUI;

import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomersList extends HouseTypeSelectFragment implements ItemListener,LoadMoreHandler{
	/**
	 * Set in onAttach from the hosting activity, so an activity that does not implement the
	 * interface fails at attach time.
	 */
	OnHouseItemClickListener listener;
	private ListView houseList;
	private View typeMenu;//type menu
	private ScrollView typeScrollView; // row for the values of the selected type
	private LinearLayout typeSubLayout;//sub TypeLayout
	private TextView totalText;//house count number
	private ImageLoader imageLoader;
	private LocationClient locationClient;
	
	private MapView mapView;
	private EditText searchInput;
	HouseEntityAdapter houseAdapter;
	LoadMoreUI loadMoreView;
	
	/**
	 * Tab whose panel is open: 1 to 3 for the value tabs, 4 for the "more" menu, -1 when none is
	 * open.
	 */
	private int selectedType2=-1;//当前选中的类型索引
	/**
	 * Read from the "show" intent extra in initViews; when true the map replaces the list at
	 * startup.
	 */
	private boolean showMapOnStart=false;//打开list页面显示地图
	/**
	 * Becomes true once the user changes a filter or confirms, and stays true, so every later page
	 * uses buildSearchParams instead of the plain category query.
	 */
	private boolean searchActive = false;
	Map<HouseTypeEntity, HouseTypeEntity> selectedTypes = new HashMap<HouseTypeEntity, HouseTypeEntity>();
	
	public interface OnHouseItemClickListener {
		/**
		 * Callback for when an item has been selected.
		 * 
		 * @param item
		 */
		public void onHouseItemClick(HouseEntity item) ;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails fast with a clearer message than a later ClassCastException would give.
		try {
			listener=(OnHouseItemClickListener)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnHouseItemClickListener");
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_customerslist, container, false);
	}
	
	

	/**
	 * Views are looked up through the activity, so initViews has to run before the first request's
	 * result can reach renderHouses.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		initViews();
		Map<String, Object> data=new HashMap<String, Object>();
		Map<String, Object> conditions=new HashMap<String, Object>();
		// The first page is sent with string values, while the load-more and search builders put
		// ints.
		data.put("pageNumber", "1");
		data.put("pageSize", "10");
		conditions.put("activityCategoryId", "1");
		data.put("params", conditions);
		MapRequest request=new MapRequest("http://www.realty.example/user_mobile/house/search.do",data);
		request.setListener(this);
		// Kind 1368 marks a first-page request; load-more requests use 1369. onAdded treats both
		// the same way.
		TaskEvent event=new TaskEvent(1368,request);
		TaskQueue.getInstance().enqueue(event);
		((BaseActivity)getActivity()).showSloadingDialog(true);
	}



	private void initViews() {
		TextView title=(TextView)getActivity().findViewById(R.id.fragment_customerslist_titletext);
		title.setText("团购");
		imageLoader=ImageLoaderFactory.create(getActivity());
		houseList=(ListView)getActivity().findViewById(R.id.fragment_customerslist_list);
		typeMenu=getActivity().findViewById(R.id.fragment_customerslist_typelist);
		typeScrollView=(ScrollView)getActivity().findViewById(R.id.fragment_customerslist_typelist2);
		typeSubLayout=(LinearLayout)getActivity().findViewById(R.id.fragment_customerslist_typelist2).findViewById(R.id.ic2_linear);
		totalText=(TextView)getActivity().findViewById(R.id.fragment_customerslist_allnumber);
		searchInput=(EditText)getActivity().findViewById(R.id.frag_customerlist_search);
		// The superclass gets the "more" menu and the row container before any tab click, because
		// populateMenu and the selection callbacks rely on them.
		super.setupView(typeMenu);
		super.setItemContainer(typeSubLayout);
		LoadMoreListViewContainer loadmoreContainer = (LoadMoreListViewContainer) getActivity().findViewById(R.id.fragment_customerslist_listly);
		loadMoreView=new LoadMoreUI(getActivity());
		loadmoreContainer.setLoadMoreView((View) loadMoreView);
		// This fragment's onLoadMore runs when the list is scrolled to the footer.
		loadmoreContainer.setLoadMoreHandler(this);
		houseList.setOnTouchListener(new CustomersListTouchListener(this));
		houseList.setOnItemClickListener(new CustomersListItemClickListener(this));
		getActivity().findViewById(R.id.fragment_customerslist_type1).setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_customerslist_type2).setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_customerslist_type3).setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_customerslist_typemore).setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_customerslist_mapbtn).setOnClickListener(this);
		searchInput.addTextChangedListener(new CustomersSearchWatcher(this));
		showMapOnStart=getActivity().getIntent().getBooleanExtra("show",false);
		// Only the true branch of toggleMapView is used here, so the list container is hidden and
		// a map created at launch.
		if(showMapOnStart){
			View btnMap=getActivity().findViewById(R.id.fragment_customerslist_mapbtn);
			this.toggleMapView(true, btnMap);
		}
		
	}
	
	/**
	 * 在此处理获取的数据.更新页面视图....
	 */
	
	@Override
	public void onAdded(Task task) {
		// A callback that arrives after the fragment is detached is dropped, because there is no
		// activity to draw into.
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		((BaseActivity)activity).showSloadingDialog(false);
		// Network callbacks may arrive off the main thread, so the view update is posted to the UI
		// thread.
		activity.runOnUiThread(new CustomersListRefreshTask(this,task));
		
	}
	
	/**
	 * Parses the payload, appends the houses to HouseDataHolder and refreshes the list. A null
	 * task only redraws what the holder already has.
	 */
	final void renderHouses(Task task){
		if(task!=null){
			try {
				TypeToken<Response<List<HouseEntity>>> typeToken = new HouseListTypeToken(this);
				JSONObject json = new JSONObject(task.getPayload().toString());
				String data = json.getString("data");
				// A null data field shows up here as the text "null". It means no more rows, so
				// the footer is told loading ended with nothing more to load.
				if (!data.equals("null")){
					Response<List<HouseEntity>> response = new Gson().fromJson(task.getPayload().toString(), typeToken.getType());
					if(response!=null){
						Log.i("houselist", response.message+"--"+response.data.toString());
						HouseDataHolder.getInstance().addHouses(response.data);
						// pageNo holds the server's total count, which onLoadMore compares with
						// the number of loaded items and the footer label shows.
						HouseDataHolder.getInstance().pageNo=response.totalSize;	
					}
				}else {
					Log.i("houselist", "空");
					LoadMoreListViewContainer loadmoreContainer = (LoadMoreListViewContainer) getActivity().findViewById(R.id.fragment_customerslist_listly);
					loadmoreContainer.loadMoreFinish(true, false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		
		// The adapter is created once over the holder's list. Later calls only notify it, so new
		// houses must go into that same list to appear.
		if(houseAdapter==null){
			houseAdapter=new HouseEntityAdapter(HouseDataHolder.getInstance().getHouses(),getActivity(),imageLoader);
			houseList.setAdapter(houseAdapter);
		}
		houseAdapter.notifyDataSetChanged();
		
		totalText.setText(String.valueOf(HouseDataHolder.getInstance().pageNo)+"个楼盘");
	}
	//not executed on main thread
	@Override
	public void onRemoved(Task task) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new NetworkErrorRunnable(this,task));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_customerslist_type1:
			// Tapping the tab whose panel is already open closes it (-1). Any other state opens
			// this tab's panel.
			if(typeScrollView.getVisibility()!=View.GONE&&selectedType2==1){
				selectFilter(-1);
			}else{
				selectFilter(1);
			}
			
			break;
		case R.id.fragment_customerslist_type2:
			if(typeScrollView.getVisibility()!=View.GONE&&selectedType2==2){
				selectFilter(-1);
			}else{
				selectFilter(2);
			}
			break;
		case R.id.fragment_customerslist_type3:
			if(typeScrollView.getVisibility()!=View.GONE&&selectedType2==3){
				selectFilter(-1);
			}else{
				selectFilter(3);
			}
			break;
		case R.id.fragment_customerslist_typemore:
			// The "more" tab checks the visibility of the menu itself, unlike the value tabs,
			// which check the value row.
			if(typeMenu.getVisibility()!=View.GONE&&selectedType2==4){
				selectFilter(-1);
			}else{
				selectFilter(4);
			}
			break;

	
		case R.id.fragment_customerslist_mapbtn:
			Intent intent = new Intent(getActivity(),HouseMapActivity.class);
			// The map button opens HouseMapActivity instead of calling toggleMapView.
			startActivity(intent);
			break;
		default:
			break;
		}
		// Forwarded after the switch so the superclass can also handle clicks on the views it
		// owns.
		super.onClick(v);
		
	}

	

	private void toggleMapView(boolean needMap,View v){
		if(needMap){
			TextView switchText=(TextView)v;
			switchText.setText("列表");
			getActivity().findViewById(R.id.fragment_customerslist_listly).setVisibility(View.GONE);
			houseList.setVisibility(View.GONE);	
			// A new LocationClient and MapView are created on each call, and the map container is
			// emptied before the new map is added.
			locationClient = new LocationClient(getActivity());
			mapView=MapHelper.createMapView(getActivity(),locationClient);
			locationClient.start();
			((LinearLayout)getActivity().findViewById(R.id.fragment_customerslist_maply)).removeAllViews();
			((LinearLayout)getActivity().findViewById(R.id.fragment_customerslist_maply)).addView(mapView);
		}else{
			TextView switchText=(TextView)v;
			switchText.setText("地图");
			houseList.setVisibility(View.VISIBLE);
			getActivity().findViewById(R.id.fragment_customerslist_listly).setVisibility(View.VISIBLE);
		}
	
	}
	/**
	 * 不同的选项应该显示不同的值域
	 * @param selected
	 */
	private void selectFilter(int selected){
		// The state is stored before the switch so that the next tab click can tell whether this
		// panel is open.
		selectedType2=selected;
		switch(selectedType2){
			case 1:
				
				typeMenu.setVisibility(View.GONE);
				typeScrollView.setVisibility(View.VISIBLE);
				TextView tab1=(TextView)getActivity().findViewById(R.id.fragment_customerslist_type1);
				// Hides the "more" menu, shows the value row and has the superclass fill it for
				// tab index 1, so only one panel is visible at a time.
				populateMenu(tab1,1);
				break;
			case 2:
				typeMenu.setVisibility(View.GONE);
				typeScrollView.setVisibility(View.VISIBLE);
				TextView tab2=(TextView)getActivity().findViewById(R.id.fragment_customerslist_type2);
				populateMenu(tab2,2);
				break;
			case 3:
				typeMenu.setVisibility(View.GONE);
				typeScrollView.setVisibility(View.VISIBLE);
				TextView tab3=(TextView)getActivity().findViewById(R.id.fragment_customerslist_type3);
				populateMenu(tab3,3);
				break;
			case 4:
				typeMenu.setVisibility(View.VISIBLE);
				typeScrollView.setVisibility(View.GONE);
				break;
			default:
				typeMenu.setVisibility(View.GONE);
				typeScrollView.setVisibility(View.GONE);
				break;
		}
	
	}



	@Override
	public void onFilterChanged() {
		// After a filter change both panels are closed.
		this.selectFilter(-1);
	}

	
	/** 
	 * 请求下一页
	 */
	@Override
	public void onLoadMore(LoadMoreContainer loadMoreContainer) {
		loadMoreContainer.setLoadMoreUIHandler(loadMoreView);
		int currentSize=HouseDataHolder.getInstance().getHouses().size();
		// The next page is fetched only if fewer items are loaded than the total and the count is
		// a whole number of 10-item pages. For example, 20 of 35 loaded requests page 20/10+1 = 3.
		// With 25 loaded, or 35 of 35, the footer is marked finished.
		if(currentSize<HouseDataHolder.getInstance().pageNo && currentSize%10==0){
			int number=currentSize/10+1;
			if(searchActive){
				MapRequest request=new MapRequest("http://www.realty.example/user_mobile/house/search.do",
						buildSearchParams(1, number,searchInput.getText().toString(),10));
				request.setListener(this);
				TaskEvent event=new TaskEvent(1369,request);
				TaskQueue.getInstance().enqueue(event);
			}else{
				MapRequest request=new MapRequest("http://www.realty.example/user_mobile/house/search.do",
						buildCategoryParams(1, number, 10));
				request.setListener(this);
				TaskEvent event=new TaskEvent(1369,request);
				TaskQueue.getInstance().enqueue(event);
			}
			
			// The footer is reset to "more available" while the request is in flight.
			LoadMoreListViewContainer loadmoreContainer = (LoadMoreListViewContainer) getActivity().findViewById(R.id.fragment_customerslist_listly);
			loadmoreContainer.loadMoreFinish(false, true);
			loadMoreView.a(loadMoreContainer);
		}else {
			LoadMoreListViewContainer loadmoreContainer = (LoadMoreListViewContainer) getActivity().findViewById(R.id.fragment_customerslist_listly);
			loadmoreContainer.loadMoreFinish(true, false);
		}
		
	}
	
	@Override
	public void onSubSelectionChanged() {
		searchActive = true;
		// A new filter always asks for page 1 with the current keyword and turns on searchActive
		// so that later pages keep the filter.
		Map<String, Object> condition = buildSearchParams(1, 1, searchInput.getText().toString(),10);;
		MapRequest request=new MapRequest("http://www.realty.example/user_mobile/house/search.do",condition);
		request.setListener(this);
		TaskEvent event=new TaskEvent(1368,request);
		TaskQueue.getInstance().enqueue(event);
		Log.i("select_item", condition.toString());
		((BaseActivity)getActivity()).showSloadingDialog(true);
		
	}



	@Override
	public void onConfirm() {
		searchActive = true;
		Map<String, Object> condition = buildSearchParams(1, 1, searchInput.getText().toString(),10);;
		MapRequest request=new MapRequest("http://www.realty.example/user_mobile/house/search.do",condition);
		request.setListener(this);
		TaskEvent event=new TaskEvent(1368,request);
		TaskQueue.getInstance().enqueue(event);
		Log.i("select_item", condition.toString());
		((BaseActivity)getActivity()).showSloadingDialog(true);
	}
	
	/**
	 * The activityId goes into params as "activityCategoryId"; offset is the 1-based page number.
	 */
	private Map<String,Object> buildCategoryParams(int activityId,int offset,int size){
		Map<String, Object> condition=new HashMap<String, Object>();//参数集合
		Map<String, Object> params=new HashMap<String, Object>();//搜索条件
		condition.put("pageNumber", offset);
		condition.put("pageSize", size);
		params.put("activityCategoryId", activityId);
		condition.put("params", params);
		return condition;
	}
	final Map<String,Object> buildSearchParams(int act,int offset,String key,int size){
		Map<String, Object> condition=new HashMap<String, Object>();//参数集合
		Map<String, Object> params=new HashMap<String, Object>();//搜索条件
		condition.put("pageNumber", offset);
		condition.put("pageSize", size);
		// If the superclass has no selection array, only the paging fields are returned, without
		// "params". Slots 0 to 2 of the array map to the industry, type and status fields, and a
		// null slot leaves its field out.
		if (this.getSelectedArray() != null) {
			if (this.getSelectedArray()[0] != null) {
				params.put("industryCategoryId",this.getSelectedArray()[0].getId()); // 工业类型值域
			}
			if (this.getSelectedArray()[1] != null) {
				params.put("typeCategoryId",this.getSelectedArray()[1].getId());
				
			}
			if (this.getSelectedArray()[2] != null) {
				params.put("status",this.getSelectedArray()[2].getId()); // 销售值域
			}
			
			// Only the selected-map entry whose key has id 11 adds a field, taken from its value's
			// id.
			for (HouseTypeEntity key2 : this.getSelectedMap().keySet()) {
				HouseTypeEntity value = this.getSelectedMap().get(key2);
				if (key2.getId() == 11) {
					if (value != null) {
						params.put("projectNatureCategoryId",value.getId()); // 投资性质
					}
				}
			}
			params.put("activityCategoryId", act);
			params.put("keyword",key);
			condition.put("params", params);
		}
		return condition;
	}
}
