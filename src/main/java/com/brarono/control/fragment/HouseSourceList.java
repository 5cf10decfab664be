/*
 * Lists houses from the search service in pages of ten, with filter tabs and a keyword box built
 * on the HouseTypeSelectFragment base. onActivityCreated wires the views and queues the first
 * page; replies arrive in onAdded or onRemoved and are handed to runnables on the main thread.
 * onLoadMore derives the next page number from the size of the shared HouseDataHolder list, which
 * onActivityCreated empties. keywordSearch, turned on by onConfirm or onSubSelectionChanged,
 * switches later pages from plain category requests to requests built from the keyword and the
 * base class's selections. The host activity must implement OnHouseItemClickListener.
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

import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.HouseMapActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.net.MapRequest;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseTypeEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.adapter.HouseEntityAdapter;
import com.brarono.view.custom.adapter.item.LoadMoreUI;

import in.srain.cube.image.ImageLoader;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import jofly.sdd.personal.R;

public class HouseSourceList extends HouseTypeSelectFragment implements
		View.OnClickListener, ItemListener, LoadMoreHandler {

	/**
	 * Host activity, cast in onAttach; attaching to an activity that does not implement the
	 * interface throws.
	 */
	OnHouseItemClickListener listener;
	private View typeListView;
	private LinearLayout typeListLayout;
	private ScrollView typeListScroll;
	TextView allNumberText;
	private EditText searchEdit;
	LoadMoreUI loadMoreView;

	ListView listView;
	ImageLoader imageLoader;
	HouseEntityAdapter adapter;

	public HouseSourceList() {

	}

	/**
	 * Which filter panel is open: -1 none, 1 to 3 the scrolling menus, 4 the more panel; onClick
	 * compares against it so a second press on the same tab closes it.
	 */
	private int selectedType3 = -1;

	Map<HouseTypeEntity, HouseTypeEntity> selectedTypes = new HashMap<HouseTypeEntity, HouseTypeEntity>();

	/**
	 * False until a confirmed search or sub-selection change; decides which parameter builder
	 * onLoadMore uses.
	 */
	private boolean keywordSearch = false;

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		try {
			listener = (OnHouseItemClickListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement OnHouseItemClickListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
			Bundle bundle) {
		return layoutinflater.inflate(R.layout.fragment_customerslist,
				viewgroup, false);
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		initViews();
		// The first page is built inline with string values, whereas later pages use int values
		// from buildCategoryParams or buildSearchParams.
		Map<String, Object> requestParams = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		requestParams.put("pageNumber", "1");
		requestParams.put("pageSize", "10");
		params.put("activityCategoryId", "3");
		requestParams.put("params", params);
		MapRequest mapRequest = new MapRequest(
				"https://www.estate.example/user_mobile/house/search.do", requestParams);
		mapRequest.setListener(this);
		// In this class 1368 marks every first-page request and 1369 every later page.
		TaskEvent taskEvent = new TaskEvent(1368,
				mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
		((BaseActivity) getActivity()).showSloadingDialog(true);
		// Emptying the shared list resets the size that onLoadMore divides by ten to pick the next
		// page.
		HouseDataHolder.getInstance().getClosedHouses().clear();
	}

	private void initViews() {
		imageLoader = SddApplication.getImageLoader();
		listView = (ListView) getActivity().findViewById(
				R.id.fragment_customerslist_list);
		typeListView = getActivity().findViewById(
				R.id.fragment_customerslist_typelist);
		typeListScroll = (ScrollView) getActivity().findViewById(
				R.id.fragment_customerslist_typelist2);
		// The item container is the ic2_linear child inside the scroll view, so menu items added
		// to it scroll.
		typeListLayout = (LinearLayout) getActivity()
				.findViewById(R.id.fragment_customerslist_typelist2)
				.findViewById(R.id.ic2_linear);
		allNumberText = (TextView) getActivity().findViewById(
				R.id.fragment_customerslist_allnumber);
		searchEdit = (EditText) getActivity().findViewById(
				R.id.frag_customerlist_search);
		// Registers the more panel and the menu container with the base class before any tab can
		// open them through selectType.
		setupView(typeListView);
		setItemContainer(typeListLayout);
		LoadMoreListViewContainer loadMoreContainer = (LoadMoreListViewContainer) getActivity()
				.findViewById(R.id.fragment_customerslist_listly);
		loadMoreView = new LoadMoreUI(getActivity());
		loadMoreContainer.setLoadMoreView(loadMoreView);
		loadMoreContainer.setLoadMoreHandler(this);

		listView.setOnTouchListener(new SourceListTouchListener(this));

		listView.setOnItemClickListener(new SourceListItemClick(this));
		getActivity().findViewById(R.id.fragment_customerslist_type1)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_customerslist_type2)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_customerslist_type3)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_customerslist_typemore)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fragment_customerslist_mapbtn)
				.setOnClickListener(this);
		searchEdit.addTextChangedListener(new SourceSearchWatcher(this));
		updateTypeTabs(1);
	}

	/**
	 * Sets the selected state of the two project tabs; any value other than 1 or 2 leaves both
	 * unchanged.
	 */
	private void updateTypeTabs(int activityType) {
		switch (activityType) {
		case 1:
			getActivity().findViewById(R.id.fclist_offer_project)
					.setSelected(true);
			getActivity().findViewById(R.id.fclist_all_project).setSelected(
					false);
			break;
		case 2:
			getActivity().findViewById(R.id.fclist_offer_project).setSelected(
					false);
			getActivity().findViewById(R.id.fclist_all_project)
					.setSelected(true);
			break;
		}
	}

	@Override
	public void onAdded(Task task) {
		// A detached fragment drops the result because getActivity() is null; otherwise the
		// loading dialog is hidden and the task, first page or later, goes to HouseListLoadTask on
		// the main thread.
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		((BaseActivity) activity).showSloadingDialog(false);
		activity
				.runOnUiThread(new HouseListLoadTask(this, task));
	}

	@Override
	public void onRemoved(Task task) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		// Error handling is delegated to HouseSourceListErrorTask on the main thread.
		activity.runOnUiThread(
				new HouseSourceListErrorTask(this, task));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.fragment_customerslist_mapbtn:
			Intent intent = new Intent(getActivity(), HouseMapActivity.class);
			intent.putExtra("mode", 3);
			startActivity(intent);
			break;
		case R.id.fragment_customerslist_type1:
			// Each tab toggles: if no menu is showing or another tab is open, this tab opens;
			// pressing the open tab again closes all with -1. For example, with tab 2 open,
			// pressing tab 1 switches straight to tab 1.
			if (typeListScroll.getVisibility() == View.GONE
					|| selectedType3 != 1)
				selectType(1);
			else
				selectType(-1);
			break;
		case R.id.fragment_customerslist_type2:
			if (typeListScroll.getVisibility() == View.GONE
					|| selectedType3 != 2)
				selectType(2);
			else
				selectType(-1);
			break;
		case R.id.fragment_customerslist_type3:
			if (typeListScroll.getVisibility() == View.GONE
					|| selectedType3 != 3)
				selectType(3);
			else
				selectType(-1);
			break;
		case R.id.fragment_customerslist_typemore:
			// The more tab tests typeListView, the panel it shows, rather than the scroll view
			// used by tabs 1 to 3.
			if (typeListView.getVisibility() == View.GONE
					|| selectedType3 != 4)
				selectType(4);
			else
				selectType(-1);
			break;
		}
		// The base class handles every click after the panel state has been updated, including ids
		// not listed above.
		super.onClick(view);
	}

	private void selectType(int item) {
		// At most one of the two panels is shown; for tabs 1 to 3 the shared scroll menu is
		// refilled by populateMenu with that tab's label and index, so one container serves all
		// three.
		selectedType3 = item;
		switch (item) {
		case -1:
			typeListView.setVisibility(View.GONE);
			typeListScroll.setVisibility(View.GONE);
			break;
		case 1:
			typeListView.setVisibility(View.GONE);
			typeListScroll.setVisibility(View.VISIBLE);
			populateMenu(
					(TextView) getActivity().findViewById(
							R.id.fragment_customerslist_type1), 1);
			break;
		case 2:
			typeListView.setVisibility(View.GONE);
			typeListScroll.setVisibility(View.VISIBLE);
			populateMenu(
					(TextView) getActivity().findViewById(
							R.id.fragment_customerslist_type2), 2);
			break;
		case 3:
			typeListView.setVisibility(View.GONE);
			typeListScroll.setVisibility(View.VISIBLE);
			populateMenu(
					(TextView) getActivity().findViewById(
							R.id.fragment_customerslist_type3), 3);
			break;
		case 4:
			typeListView.setVisibility(View.VISIBLE);
			typeListScroll.setVisibility(View.GONE);
			break;
		default:
			typeListView.setVisibility(View.GONE);
			typeListScroll.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onFilterChanged() {
		// A filter change closes whichever panel is open.
		selectType(-1);
	}

	@Override
	public void onLoadMore(LoadMoreContainer loadMoreContainer) {
		Log.i("loadmore", HouseDataHolder.getInstance().getClosedHouses().size()
				+ "--" + HouseDataHolder.getInstance().pageCount);
		loadMoreContainer.setLoadMoreUIHandler(loadMoreView);
		// Only request another page when the last one came back full
		if (HouseDataHolder.getInstance().getClosedHouses().size() < HouseDataHolder
				.getInstance().pageCount
				&& HouseDataHolder.getInstance().getClosedHouses().size() % 10 == 0) {
			// The next page is one past the pages held: with 20 houses held and pageCount 35, 20 <
			// 35 and 20 % 10 == 0, so page 3 is requested; with 25 held the remainder is 5 and the
			// container is finished with no more to load.
			int currentPage = HouseDataHolder.getInstance().getClosedHouses()
					.size() / 10 + 1;
			// Later pages follow the mode of the first: keyword pages rebuild parameters from the
			// current search text and selections, so editing the box between pages changes the
			// query.
			if (keywordSearch) {
				MapRequest mapRequest = new MapRequest(
						"https://www.estate.example/user_mobile/house/search.do",
						buildSearchParams(3, currentPage,
								searchEdit.getText().toString(), 10));
				mapRequest.setListener(this);
				TaskEvent taskEvent = new TaskEvent(
						1369, mapRequest);
				TaskQueue.getInstance().enqueue(taskEvent);
			} else {
				MapRequest mapRequest = new MapRequest(
						"https://www.estate.example/user_mobile/house/search.do",
						buildCategoryParams(3,
								currentPage, 10));
				mapRequest.setListener(this);
				TaskEvent taskEvent = new TaskEvent(
						1369, mapRequest);
				TaskQueue.getInstance().enqueue(taskEvent);
			}

			((LoadMoreListViewContainer) getActivity().findViewById(
					R.id.fragment_customerslist_listly)).loadMoreFinish(false, true);
			loadMoreView.a(loadMoreContainer);
		} else
			((LoadMoreListViewContainer) getActivity().findViewById(
					R.id.fragment_customerslist_listly)).loadMoreFinish(false, false);
	}

	@Override
	public void onConfirm() {
		// Starts a fresh keyword search from page 1 with kind 1368 and keeps keywordSearch on so
		// later pages use the keyword parameters.
		keywordSearch = true;
		Map<String, Object> params = buildSearchParams(3,
				1, searchEdit.getText().toString(),
				10);
		MapRequest mapRequest = new MapRequest("https://www.estate.example/user_mobile/house/search.do",
				params);
		mapRequest.setListener(this);
		TaskEvent taskEvent = new TaskEvent(
				1368, mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
		Log.i("select_item", params.toString());
		((BaseActivity) getActivity()).showSloadingDialog(true);
	}

	@Override
	public void onSubSelectionChanged() {
		// Same request as onConfirm, issued when a sub-selection changes.
		keywordSearch = true;
		Map<String, Object> params = buildSearchParams(3,
				1, searchEdit.getText().toString(),
				10);
		MapRequest mapRequest = new MapRequest("https://www.estate.example/user_mobile/house/search.do",
				params);
		mapRequest.setListener(this);
		TaskEvent taskEvent = new TaskEvent(
				1368, mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
		Log.i("select_item", params.toString());
		((BaseActivity) getActivity()).showSloadingDialog(true);

	}

	/**
	 * Plain category query: page fields at the top level and the category id nested under
	 * "params".
	 */
	private Map<String, Object> buildCategoryParams(int activityCategoryId,
			int pageNumber, int pageSize) {
		Map<String, Object> requestParams = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		requestParams.put("pageNumber", pageNumber);
		requestParams.put("pageSize", pageSize);
		params.put("activityCategoryId", activityCategoryId);
		requestParams.put("params", params);
		return requestParams;
	}

	/**
	 * Builds the keyword query from the base class's selections: slots 0, 1 and 2 of
	 * getSelectedArray become industryCategoryId, typeCategoryId and status when set. If
	 * getSelectedArray() returns null, only the page fields are returned, with no "params",
	 * keyword or category.
	 */
	final Map<String, Object> buildSearchParams(int activityCategoryId,
			int pageNumber, String keyword, int pageSize) {
		Map<String, Object> requestParams = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		requestParams.put("pageNumber", pageNumber);
		requestParams.put("pageSize", pageSize);
		if (getSelectedArray() != null) {
			if (getSelectedArray()[0] != null) {
				params.put("industryCategoryId", getSelectedArray()[0].getId());
			}
			if (getSelectedArray()[1] != null) {
				params.put("typeCategoryId", getSelectedArray()[1].getId());
			}
			if (getSelectedArray()[2] != null) {
				params.put("status", getSelectedArray()[2].getId());
			}
			Iterator<Entry<HouseTypeEntity, HouseTypeEntity>> sel4 = getSelectedMap()
					.entrySet().iterator();
			// Only entries whose key has id 11 and a non-null value contribute, as
			// projectNatureCategoryId; if several qualify, the last one in the map's iteration
			// order wins.
			while (sel4.hasNext()) {
				Entry<HouseTypeEntity, HouseTypeEntity> sel4s = sel4.next();
				HouseTypeEntity types = sel4s.getKey();
				HouseTypeEntity selSet = sel4s.getValue();
				// Type 11 carries the project nature filter
				if (types.getId() == 11 && selSet != null) {
					params.put("projectNatureCategoryId", selSet.getId());
				}
			}
			params.put("activityCategoryId", activityCategoryId);
			params.put("keyword", keyword);
			requestParams.put("params", params);
		}
		return requestParams;
	}

	/**
	 * Callback the host activity must implement; onAttach enforces it with a ClassCastException.
	 */
	public interface OnHouseItemClickListener {

		public void onHouseItemClick(HouseEntity item);

	}
}
