/*
 * Shows the user's appointment visits in a paged pull-to-refresh list and lets them move a visit
 * whose time has passed to a new date. loadPage and submitVisitTime enqueue map requests on the
 * shared TaskQueue with this fragment as listener. onAdded parses each reply by task kind (17
 * first page, 18 later page, 19 visit-time change) and posts the follow-up work to the UI thread
 * as runnables. The appointments list is the state shared by the adapter and those runnables.
 * submitVisitTime reads the position and visitTime fields, so both must hold the intended row and
 * date before it is called.
 */
package com.brarono.control.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BaseLoadingActivity;
import com.brarono.model.entity.HouseAppointmentEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class AppointmentFragment extends Fragment implements ItemListener{

	ZrcListView listView;
	
	LinearLayout noDataLayout;
	TextView noDataText;
	TextView noDataButton;
	LinearLayout mainTabLayout;
	private TextView mainTabProject;
	private TextView mainTabBrand;
	
	RelativeLayout dialogLayout;
	private RelativeLayout dialogHouseList;
	private RelativeLayout dialogBrandList;
	
	/**
	 * Rows the adapter reads on every getCount and getView call; submitVisitTime also indexes into
	 * it with the position field.
	 */
	List<HouseAppointmentEntity> appointments = new ArrayList<HouseAppointmentEntity>();
	AppointmentAdapter adapter = new AppointmentAdapter();
	
	/**
	 * Taken from every first-page reply, including one with status -2; later pages never change
	 * it.
	 */
	int totalSize = 0;
	
	/**
	 * Selects which tab updateTabs styles as active: 1 means the first tab, any other value means
	 * the second.
	 */
	int tabType = 1;
	
	/**
	 * Index into appointments of the row whose visit time submitVisitTime sends.
	 */
	int position;
	DatePickerDialog datePickerDialog;
	/**
	 * Visit time sent by submitVisitTime; starts at -1.
	 */
	long visitTime = -1;
	boolean requesting = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_appointment, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews finds views through the activity, so it runs here, once this fragment's layout
		// is part of the activity, rather than in onCreateView.
		initViews();
		
		Calendar calendar = Calendar.getInstance();
		// The dialog opens on today's year and month with the day of month plus one, so it starts
		// on tomorrow.
		datePickerDialog =  new DatePickerDialog(getActivity(), new AppointmentDateListener(this), 
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)+1);
		Calendar setCalendar = Calendar.getInstance();
		// The max date is today's date moved one month ahead; Calendar is lenient by default, so
		// month 12 rolls into January of the next year and the 31st rolls into a following month
		// that has fewer days.
		setCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE));
		datePickerDialog.getDatePicker().setMaxDate(setCalendar.getTimeInMillis());
		// The min date is the current moment, so past days cannot be picked.
		datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
		datePickerDialog.setTitle("选择预约时间");
		// The positive button gets its own listener here, separate from the date listener given to
		// the constructor.
		datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定", new AppointmentDateSetListener2(this));
	}
	
	/**
	 * Sends visitTime for the row at position; the reply comes back to onAdded as kind 19, which
	 * hides the loading dialog shown at the end of this method.
	 */
	final void submitVisitTime() {
		Map<String, Object> map = new HashMap<String, Object>();
		// An out-of-range position, for example after a refresh has shortened the list, throws
		// IndexOutOfBoundsException here.
		map.put("houseAppointmentVisitId", appointments.get(position).getHouseAppointmentVisitId());
		map.put("appointmentVisitTime", visitTime);
		
		MapRequest request = new MapRequest("https://www.estate.example/user_mobile/houseAppointmentVisit/changeAppointmentVisitTime.do", map);
		request.setListener(this);
		TaskEvent event = new TaskEvent(19, request);
		TaskQueue.getInstance().enqueue(event);
		((BaseLoadingActivity)getActivity()).showSloadingDialog(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Goes through the kind-17 path, so the list is rebuilt from the first page and totalSize is
	 * reset.
	 */
	public void refresh() {
		loadPage(1);
	}
	
	private void initViews() {
		
		// Every lookup goes through the activity's whole view tree, not this fragment's root, so
		// these ids must be unique in the activity.
		listView = (ZrcListView) getActivity().findViewById(R.id.fragment_appointment_list);
		noDataLayout = (LinearLayout) getActivity().findViewById(R.id.no_data_layout);
		noDataText = (TextView) getActivity().findViewById(R.id.no_data_text);
		noDataButton = (TextView) getActivity().findViewById(R.id.no_data_btn);
		mainTabLayout = (LinearLayout) getActivity().findViewById(R.id.main_tab_layout);
		mainTabProject = (TextView) getActivity().findViewById(R.id.main_tab_project);
		mainTabBrand = (TextView) getActivity().findViewById(R.id.main_tab_brand);
		dialogLayout = (RelativeLayout) getActivity().findViewById(R.id.dialog_layout_2);
		dialogBrandList = (RelativeLayout) getActivity().findViewById(R.id.dialog_brand_list);
		dialogHouseList = (RelativeLayout) getActivity().findViewById(R.id.dialog_house_list);

		com.brarono.view.custom.zrclistview.e header = new com.brarono.view.custom.zrclistview.e(getActivity());
		header.a(getResources().getColor(R.color.main_color_blue));
		header.b(getResources().getColor(R.color.main_color_blue));
		listView.a(header);
		
		com.brarono.view.custom.zrclistview.d footer = new com.brarono.view.custom.zrclistview.d(getActivity());
		footer.a(getResources().getColor(R.color.main_color_blue));
		listView.a(footer);
		
		listView.h(R.anim.topitem_in);
		listView.i(R.anim.bottomitem_in);
		listView.a(new AppointmentRefreshListener(this));
		listView.a(adapter);
		listView.a(new AppointmentItemClickListener(this));
		
		noDataButton.setOnClickListener(new AppointmentAddClickListener(this));
		getActivity().findViewById(R.id.title_img).setOnClickListener(new AppointmentShowListClickListener(this));
		dialogLayout.setOnClickListener(new AppointmentHideListClickListener(this));
		getActivity().findViewById(R.id.dialog_house_list2).setOnClickListener(new AppointmentRentHideListener(this));
		dialogHouseList.setOnClickListener(new AppointmentRentOpenListener(this));
		dialogBrandList.setOnClickListener(new AppointmentClickListener(this));
		mainTabBrand.setOnClickListener(new AppointmentTabTwoClick(this));
		mainTabProject.setOnClickListener(new AppointmentTabOneClick(this));
	
	}
	
	/**
	 * Gives the chosen tab blue text and the line_blue_9 background, gives the other grey text on
	 * white, and switches the empty-list text to match; set tabType before calling.
	 */
	final void updateTabs() {
		if(tabType == 1) {
			mainTabProject.setTextColor(getResources().getColor(R.color.main_color_blue));
			mainTabProject.setBackgroundResource(R.drawable.line_blue_9);
			mainTabBrand.setTextColor(getResources().getColor(R.color.main_textcolor_secondely));
			mainTabBrand.setBackgroundColor(Color.WHITE);
			
			noDataText.setText("您还没有预约项目，赶快去预约看铺吧~");
			
		} else {
			mainTabBrand.setTextColor(getResources().getColor(R.color.main_color_blue));
			mainTabBrand.setBackgroundResource(R.drawable.line_blue_9);
			mainTabProject.setTextColor(getResources().getColor(R.color.main_textcolor_secondely));
			mainTabProject.setBackgroundColor(Color.WHITE);
			
			noDataText.setText("您还没有预约品牌，赶快去预约品牌吧~");
		}
	}
	
	/**
	 * 加载页面
	 * @param page 页码
	 */
	void loadPage(int page) {
		
		// Any page of 1 or less, including 0 or a negative number, asks for page 1 with kind 17.
		// Higher pages keep their number and use kind 18, so onAdded treats the reply as an extra
		// page. Both use pageSize 10 and params type 0.
		if (page <= 1) {
			Map<String, Object> map = new HashMap<String, Object>();
			Map<String, Object> params = new HashMap<String, Object>();
			map.put("pageSize", 10);
			map.put("pageNumber", 1);
			params.put("type", 0);
			map.put("params", params);
			
			MapRequest request = new MapRequest("https://www.estate.example/user_mobile/houseAppointmentVisit/myAppointmentVisit.do", map);
			request.setListener(this);
			TaskEvent event = new TaskEvent(17, request);
			TaskQueue.getInstance().enqueue(event);
		} else {
			
			Map<String, Object> map = new HashMap<String, Object>();
			Map<String, Object> params = new HashMap<String, Object>();
			map.put("pageSize", 10);
			map.put("pageNumber", page);
			params.put("type", 0);
			map.put("params", params);
			
			MapRequest request = new MapRequest("https://www.estate.example/user_mobile/houseAppointmentVisit/myAppointmentVisit.do", map);
			request.setListener(this);
			TaskEvent event = new TaskEvent(18, request);
			TaskQueue.getInstance().enqueue(event);
		}
		
	}

	@Override
	public void onAdded(Task task) {
		// The payload is read as JSON text, and each branch below parses it with Gson into a
		// Response holding a list of appointments.
		String json = task.getPayload().toString();
		Log.d("AppointmentFragment", "json===" + json);
		// The appointments field and the views change only in the tasks posted through
		// runOnUiThread, as the adapter reads that field while the list lays out.
		switch (task.getKind()) {
		case 17:
		{
			TypeToken<Response<List<HouseAppointmentEntity>>> token = new TypeToken<Response<List<HouseAppointmentEntity>>>() {};
			final Response<List<HouseAppointmentEntity>> response = new Gson().fromJson(json, token.getType()); 
			totalSize = response.totalSize;
			// Status -2 posts only AppointmentClearTask. Any other status posts
			// AppointmentEmptyTask and then, if data is present, AppointmentRefreshTask; tasks
			// posted from one thread keep their order, so the empty task always runs first.
			if(response.status == -2) {
				getActivity().runOnUiThread(new AppointmentClearTask(this));
			} else {
				getActivity().runOnUiThread(new AppointmentEmptyTask(this));
				if (response.data != null) {
					getActivity().runOnUiThread(new AppointmentRefreshTask(this, response.data));
				}
			}
		}
		break;
		
		case 18:
		{
			TypeToken<Response<List<HouseAppointmentEntity>>> token = new TypeToken<Response<List<HouseAppointmentEntity>>>() {};
			final Response<List<HouseAppointmentEntity>> response = new Gson().fromJson(json, token.getType()); 
			
			// A later page with null data posts nothing, so the list stays as it was.
			if (response.data != null) {
				getActivity().runOnUiThread(new AppointmentUpdateTask(this, response.data));
			}
		}
			break;
		case 19:
		{
			((BaseLoadingActivity)getActivity()).showSloadingDialog(false);
			Log.d("ShopAppointmentThree", "json===" + task.getPayload().toString());
			// The raw JSON is passed on unparsed; AppointmentVisitTimeTask interprets the reply.
			getActivity().runOnUiThread(new AppointmentVisitTimeTask(this, json));
		}
		break;
		}
		
	}

	@Override
	public void onRemoved(Task task) {
		
	}

	class AppointmentAdapter extends BaseAdapter {
		final AppointmentFragment fragment = AppointmentFragment.this;

		@Override
		public int getCount() {
			return appointments.size();
		}

		@Override
		public Object getItem(int position) {
			return appointments.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are plain positions, so they are not stable when the list is reloaded.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			if(convertView == null) {
				// Recycled rows keep their earlier texts and visibility, so every call below sets
				// all four texts and the failure layout's visibility again.
				convertView = getActivity().getLayoutInflater().inflate(R.layout.item_rent_reserve, null);
			}
			
			HouseAppointmentEntity entity = appointments.get(position);
			((TextView)convertView.findViewById(R.id.irr_time)).setText("预约时间：" + AppUtil.formatDate(entity.getAppointmentVisitTime()));
			((TextView)convertView.findViewById(R.id.irr_name)).setText
							(entity.getHouseName() + "(" + entity.getFloorName() + "/" + entity.getAppointmentAreaName() + "/" + entity.getArea() + "㎡)");
			((TextView)convertView.findViewById(R.id.irr_reserve_id)).setText("预约号：" + entity.getAppointmentNumber());
			((TextView)convertView.findViewById(R.id.irr_reserve_content)).setText("独享优惠：" + entity.getRentPreferentialContent());
			
			final LinearLayout failureLayout = (LinearLayout) convertView.findViewById(R.id.irr_reserve_failure_layout);
			Log.d("AppointmentFragment", "time 3===" + AppUtil.formatDate(entity.getAppointmentVisitTime()));
			// The visit time is compared with the current time in seconds, so it is treated as
			// epoch seconds. With a visit at 1000 s and now at 2000 s the failure layout shows; a
			// time equal to now also counts as past.
			if(entity.getAppointmentVisitTime() > System.currentTimeMillis() / 1000) {
				failureLayout.setVisibility(View.GONE);
			} else {
				failureLayout.setVisibility(View.VISIBLE);
				// The button's listener captures this row's position, so a recycled view gets a
				// listener for its new row.
				convertView.findViewById(R.id.irr_reserve_failure_btn).setOnClickListener(new AppointmentDateClickListener(this, position));
				failureLayout.setOnClickListener(new AppointmentNoopClickListener(this));
			}
			
			return convertView;
		}
		
	}
}
