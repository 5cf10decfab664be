/*
 * Shows a user's appointments in three tabbed lists, each filled by its own request. onCreate
 * wires the tab and back buttons and selects the first tab. initTitleBar enqueues three calls to
 * the same endpoint that differ only in the "type" argument (1, 2, 3) and in the task kind (37,
 * 38, 39). Every response comes back through onAdded, which uses the kind to pick the Gson target
 * type and the runnable that gets the parsed response on the UI thread. For tabs 1 to 3, showTab
 * leaves one list visible and only its button selected.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyAppointmentActivity extends BaseActivity implements View.OnClickListener, ItemListener{

	ListView listViewOne;
	ListView listViewTwo;
	ListView listViewThree;
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_appointment);
		
		// The three lists must be looked up before onClick below runs, because showTab uses them.
		listViewOne = (ListView)findViewById(R.id.ama_listview_one);
		listViewTwo = (ListView)findViewById(R.id.ama_listview_two);
		listViewThree = (ListView)findViewById(R.id.ama_listview_three);
		
		
		initTitleBar();
		findViewById(R.id.ama_one).setOnClickListener(this);
		findViewById(R.id.ama_two).setOnClickListener(this);
		findViewById(R.id.ama_three).setOnClickListener(this);
		findViewById(R.id.main_back).setOnClickListener(this);
		
		// Going through onClick makes the start state the same as tapping the first tab: list one
		// visible and its button selected.
		onClick(findViewById(R.id.ama_one));
		
		listViewOne.setOnItemClickListener(new AppointTimeClickListener(this));
		listViewTwo.setOnItemClickListener(new AppointShowClickListener(this));
		listViewThree.setOnItemClickListener(new HouseInfoClickListener(this));
		
	}
	
	private void initTitleBar() {
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> args = new HashMap<String, Object>();
		// The "type" value is the only difference between the three request bodies. onAdded tells
		// the responses apart only by the TaskEvent kind, so type 1/kind 37, type 2/kind 38 and
		// type 3/kind 39 must stay paired.
		args.put("type", 1);
		params.put("params", args);
		
		MapRequest task = new MapRequest("https://www.house-portal.example/user_mobile/houseAppointmentVisit/myAppointmentVisit.do", params);
		task.setListener(this);
		
		TaskEvent ev = new TaskEvent(37, task);
		TaskQueue.getInstance().enqueue(ev);
		
		// The dialog is shown once for all three requests, and onAdded hides it on whichever
		// response comes first, so the other two may still be loading.
		showSloadingDialog(true);
				
		// Fresh maps keep the queued request's arguments unchanged even if MapRequest keeps the
		// map it was given.
		params = new HashMap<String, Object>();
		args = new HashMap<String, Object>();
		args.put("type", 2);
		params.put("params", args);
		
		task = new MapRequest("https://www.house-portal.example/user_mobile/houseAppointmentVisit/myAppointmentVisit.do", params);
		task.setListener(this);
		
		ev = new TaskEvent(38, task);
		TaskQueue.getInstance().enqueue(ev);
		
		params = new HashMap<String, Object>();
		args = new HashMap<String, Object>();
		args.put("type", 3);
		params.put("params", args);
		
		task = new MapRequest("https://www.house-portal.example/user_mobile/houseAppointmentVisit/myAppointmentVisit.do", params);
		task.setListener(this);
		
		ev = new TaskEvent(39, task);
		TaskQueue.getInstance().enqueue(ev);
		
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public void onAdded(Task task) {
		
		showSloadingDialog(false);
		Log.i("appoint", task.getPayload().toString());
		
		TypeToken<Response<List<HouseEntity>>> type;
		Response<List<HouseEntity>> resp;
		// Each case parses the same payload text into Response<List<HouseEntity>> through its own
		// TypeToken subclass. It then posts the result with runOnUiThread, which runs at once on
		// the UI thread and otherwise queues it there. Unknown kinds are ignored after the dialog
		// is already hidden.
		switch (task.getKind()) {
		case 37:
			
			type = new AppointmentListType(this);
			//自己解析数据
			resp = new Gson().fromJson(task.getPayload().toString(), type.getType());
			runOnUiThread(new AppointmentAdapterSetter(this, resp));
			break;

	case 38:
			
			type = new AppointmentListRefreshType(this);
			//自己解析数据
			resp = new Gson().fromJson(task.getPayload().toString(), type.getType());
			runOnUiThread(new AppointmentAdapterSetterB(this, resp));
			break;
			
		case 39:
			
			type = new AppointmentListLoadType(this);
			//自己解析数据
			resp = new Gson().fromJson(task.getPayload().toString(), type.getType());
			runOnUiThread(new AppointmentAdapterSetterC(this, resp));
			break;
			

		default:
			break;
		}
		
	}
	@Override
	public void onRemoved(Task task) {
		
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			finish();
			break;
		case R.id.ama_one:
			showTab(1);
			break;
			
		case R.id.ama_two:
			showTab(2);
			break;
			
		case R.id.ama_three:
			showTab(3);
			break;

		default:
			break;
		}
		
	}
	/**
	 * Any value other than 1, 2 or 3 changes nothing.
	 */
	public void showTab(int p)
	{
		switch (p) {
		case 1:
			listViewOne.setVisibility(View.VISIBLE);
			listViewTwo.setVisibility(View.GONE);
			listViewThree.setVisibility(View.GONE);
			findViewById(R.id.ama_one).setSelected(true);
			findViewById(R.id.ama_two).setSelected(false);
			findViewById(R.id.ama_three).setSelected(false);
			break;
			
		case 2:
			listViewOne.setVisibility(View.GONE);
			listViewTwo.setVisibility(View.VISIBLE);
			listViewThree.setVisibility(View.GONE);
			findViewById(R.id.ama_one).setSelected(false);
			findViewById(R.id.ama_two).setSelected(true);
			findViewById(R.id.ama_three).setSelected(false);
			break;
		case 3:
			listViewOne.setVisibility(View.GONE);
			listViewTwo.setVisibility(View.GONE);
			listViewThree.setVisibility(View.VISIBLE);
			findViewById(R.id.ama_one).setSelected(false);
			findViewById(R.id.ama_two).setSelected(false);
			findViewById(R.id.ama_three).setSelected(true);
			break;

		default:
			break;
		}
	}
	
}
