/*
 * Shows the user's published brands as a list that can be filtered by review status, and lets the
 * user delete rejected entries. Each onResume enqueues a load request. onAdded routes the reply by
 * request code to a runnable posted to the UI thread, which fills the lists. The four tab buttons
 * call filterByType, which rebuilds shownEntities from allEntities. The adapter draws only
 * shownEntities. A delete request for brandId gets its reply through the same route, and
 * initDialogs drops that brand from both lists.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.net.MapRequest;
import com.brarono.model.entity.MyJoinEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyPublishActivity extends BaseActivity implements
		View.OnClickListener, ItemListener {

	PublishAdapter adapter;
	/**
	 * allEntities keeps every loaded entry, while shownEntities is the filtered subset that
	 * PublishAdapter reads, so a filter change never needs a new request.
	 */
	List<MyJoinEntity> allEntities;
	List<MyJoinEntity> shownEntities;
	Context context;
	/**
	 * Both initDialogs and deleteBrand act on this id, so it must name the target brand before
	 * either of them runs.
	 */
	long brandId;
	
	ListView listView;
	TextView noDataView;
	private TextView tabButton1;
	private TextView tabButton2;
	private TextView tabButton3;
	private TextView tabButton4;
	
	/**
	 * These codes tag each queued TaskEvent, and onAdded compares task.getKind() against them to
	 * tell a load reply from a delete reply.
	 */
	private final int loadCode = 100;
	private final int deleteCode = 101;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_publish_list);
		context = this;
		initTitleBar();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume, always with type 0 (all statuses), picks up changes made on
		// other screens before the user returns here.
		loadPublishList(0);
	}

	private void initTitleBar() {
		// 顶部按钮事件监听
		tabButton1 = (TextView) findViewById(R.id.activity_my_publis_btn_1);
		tabButton2 = (TextView) findViewById(R.id.activity_my_publis_btn_2);
		tabButton3 = (TextView) findViewById(R.id.activity_my_publis_btn_3);
		tabButton4 = (TextView) findViewById(R.id.activity_my_publis_btn_4);
		
		tabButton1.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton3.setOnClickListener(this);
		tabButton4.setOnClickListener(this);
		// 顶部返回按钮
		View backButton = (View) findViewById(R.id.main_back);
		backButton.setOnClickListener(this);
		// 提示数据空的TextView
		noDataView = (TextView) findViewById(R.id.activity_my_publis_list_no_data);
		
		listView = (ListView) findViewById(R.id.activity_my_publis_list_lv);
		allEntities = new ArrayList<MyJoinEntity>();
		shownEntities = new ArrayList<MyJoinEntity>();

	}

	/**
	 * Type 0 copies everything; any other value keeps only entries whose getType() matches
	 * exactly, so type 1 keeps pending entries and type 3 keeps rejected ones.
	 */
	private void filterByType(int type) {
		shownEntities.clear();
		if(type == 0) {
			shownEntities.addAll(allEntities);
		} else {
			for(MyJoinEntity entity : allEntities) {
				if(entity.getType() == type) {
					shownEntities.add(entity);
				}
			}
		}
		// 如果shownEntities为空则显示暂无数据
		adapter.notifyDataSetChanged();
		// The empty-state view is toggled after every rebuild, so it shows whenever the chosen tab
		// has no entries.
		if(shownEntities.size() < 1) {
			noDataView.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.GONE);
		}
	}

	public class PublishAdapter extends BaseAdapter {
		final MyPublishActivity activity = MyPublishActivity.this;

		PublishAdapter() {
		}

		@Override
		public int getCount() {
			return shownEntities.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int idx, View view, ViewGroup parent) {
			// Recycled rows are reused as they are, so every field below must be set on each call
			// to clear values left from another entry.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_my_publish, null);
			}
			MyJoinEntity entity = shownEntities.get(idx);
			CubeImageView pic = (CubeImageView) view.findViewById(R.id.item_my_publish_pic);
			CubeImageView logo = (CubeImageView) view.findViewById(R.id.item_my_publish_pic_logo);
			TextView name = (TextView) view.findViewById(R.id.item_my_publish_name);
			TextView money = (TextView) view.findViewById(R.id.item_my_publish_money);
			TextView type = (TextView) view.findViewById(R.id.item_my_publish_type);
			TextView num = (TextView) view.findViewById(R.id.item_my_publish_num);
			TextView status = (TextView) view.findViewById(R.id.item_my_publish_status);
			// 如果是未通过，显示删除按钮
			if(entity.getType() == 3) {
				((LinearLayout) view.findViewById(R.id.item_my_publish_delete_layout)).setVisibility(View.VISIBLE);
				view.findViewById(R.id.item_my_publish_delete_btn).setOnClickListener(new MyPublishDeleteClickListener(this, entity));
			} else {
				((LinearLayout) view.findViewById(R.id.item_my_publish_delete_layout)).setVisibility(View.GONE);
				// Hiding the layout and clearing the listener on non-rejected rows stops a
				// recycled rejected row from keeping a live delete button.
				view.findViewById(R.id.item_my_publish_delete_btn).setOnClickListener(null);
			}
			pic.loadImage(SddApplication.getImageLoader(), entity.getPic());
			logo.loadImage(SddApplication.getRoundedImageLoader(), entity.getPicLog());
			name.setText(entity.getName());
			money.setText("投资额度: " + entity.getAmounts());
			type.setText("所属行业: " + entity.getIndustry());
			num.setText("门店数量: " + entity.getNum());
			// Types 1, 2 and 3 map to pending, approved and rejected, the same codes filterByType
			// and the delete check use.
			if(entity.getType() == 1) {
				status.setText("待审核");
			} else if(entity.getType() == 2) {
				status.setText("已通过");
			} else if(entity.getType() == 3) {
				status.setText("未通过");
			}
			
			// 设置view的点击事件
			view.setOnClickListener(new MyPublishItemClickListener(this, entity, idx));
			return view;
		}

	}

	/**
	 * Removes the entry whose brand id equals brandId from both lists, refreshing the view and
	 * empty state in between. Only the first match in each list is removed.
	 */
	final void initDialogs() {
		for(int idx = 0, size = shownEntities.size(); idx < size; ++idx) {
			if(shownEntities.get(idx).getBrandId() == brandId) {
				shownEntities.remove(idx);
				// The break is required because size was cached before the removal; going on would
				// skip the shifted element and could read past the shrunken end.
				break;
			}
		}
		adapter.notifyDataSetChanged();
		if(shownEntities.size() < 1) {
			noDataView.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.GONE);
		}
		
		// Removing it from allEntities as well keeps a later filterByType from bringing the
		// deleted brand back.
		for(int idx = 0, size = allEntities.size(); idx < size; ++idx) {
			if(allEntities.get(idx).getBrandId() == brandId) {
				allEntities.remove(idx);
				break;
			}
		}
	}
	
	// 重置顶部按钮视图的样式
	private void resetTabStyles() {
		tabButton1.setBackgroundColor(Color.WHITE);
		tabButton2.setBackgroundColor(Color.WHITE);
		tabButton3.setBackgroundColor(Color.WHITE);
		tabButton4.setBackgroundColor(Color.WHITE);
		Resources r = getResources();
		int color1 = r.getColor(R.color.main_textcolor_small);
		tabButton1.setTextColor(color1);
		tabButton2.setTextColor(color1);
		tabButton3.setTextColor(color1);
		tabButton4.setTextColor(color1);
	}

	/**
	 * 加载数据
	 */
	private void loadPublishList(int type) {
		Map<String, Object> args = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		// The server expects the filter nested under a "params" map, not at the top level of args.
		args.put("params", params);
		MapRequest request = new MapRequest("https://www.service.example/user_mobile/brandUser/myPublish.do", args);
		request.setListener(this);
		TaskEvent event = new TaskEvent(loadCode, request);
		TaskQueue.getInstance().enqueue(event);
		// The loading dialog opened here is closed in onAdded when a task with loadCode comes
		// back.
		showLoadingDialog(true);
	}
	
	// 删除品牌
	final void deleteBrand() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("brandId", brandId);
		MapRequest request = new MapRequest("https://www.service.example/user_mobile/brandUser/deleteBrand.do", args);
		request.setListener(this);
		TaskEvent event = new TaskEvent(deleteCode, request);
		TaskQueue.getInstance().enqueue(event);
		// The delete path uses showSloadingDialog, and onAdded closes the same one for deleteCode.
		showSloadingDialog(true);
	}
	
	// 处理删除后返回的json
	private void showDeleteResult(String json) {
		Log.d("MyJoinListActivity", "json===" + json);
		MyPublishLoginStatusRunnable runnable = new MyPublishLoginStatusRunnable(this, json);
		// The result is handed to a runnable posted with runOnUiThread, so its view updates run on
		// the UI thread.
		runOnUiThread(runnable);
	}
	
	// 处理加载后返回的json
	private void showLoadResult(String json) {
		Log.d("MyJoinListActivity", "json===" + json);
		MyPublishLoadRunnable runnable = new MyPublishLoadRunnable(this, json);
		runOnUiThread(runnable);
	}

	@Override
	public void onClick(View v) {
		Resources r = getResources();
		// The highlight colour is read before the switch, so it is fetched even for the back
		// button.
		int color1 = r.getColor(R.color.main_textcolor_big);
		switch (v.getId()) {
		case R.id.main_back:
			finish();
			break;
		case R.id.activity_my_publis_btn_1:
			resetTabStyles();
			tabButton1.setBackgroundResource(R.drawable.line_blue_9);
			tabButton1.setTextColor(color1);
			filterByType(0);
			break;
		case R.id.activity_my_publis_btn_2:
			resetTabStyles();
			tabButton2.setBackgroundResource(R.drawable.line_blue_9);
			tabButton2.setTextColor(color1);
			filterByType(1);
			break;
		case R.id.activity_my_publis_btn_3:
			resetTabStyles();
			tabButton3.setBackgroundResource(R.drawable.line_blue_9);
			tabButton3.setTextColor(color1);
			// Tab order and type order differ: the third button filters type 3 (rejected) and the
			// fourth filters type 2 (approved).
			filterByType(3);
			break;
		case R.id.activity_my_publis_btn_4:
			resetTabStyles();
			tabButton4.setBackgroundResource(R.drawable.line_blue_9);
			tabButton4.setTextColor(color1);
			filterByType(2);
			break;
		}
	}

	@Override
	public void onAdded(Task task) {
		// Each branch first closes its own dialog and then passes the payload as text to the
		// matching result handler.
		if (task.getKind() == loadCode) {
			showLoadingDialog(false);
			Object payload = task.getPayload();
			showLoadResult(payload.toString());
		} else if(task.getKind() == deleteCode) {
			showSloadingDialog(false);
			Object payload = task.getPayload();
			showDeleteResult(payload.toString());
		}
	}

	@Override
	public void onRemoved(Task task) {

	}

}
