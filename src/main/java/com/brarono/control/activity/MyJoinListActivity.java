/*
 * Lists the brands the user asked to join. onCreate requests page 1 with up to 100 rows. onAdded
 * closes the dialog and posts the reply to a runnable that fills entities on the UI thread, and
 * the adapter reads that list by reference.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.brarono.model.entity.MyJoinEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * The brands that the user asked to join. A tap opens the brand.
 */
public class MyJoinListActivity extends BaseActivity implements ItemListener {

	ListView listView;
	View noDataView;
	/**
	 * Must stay the same object the adapter holds, so it is filled in place.
	 */
	List<MyJoinEntity> entities = new ArrayList<MyJoinEntity>();
	JoinListAdapter adapter;

	private final int LOAD = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_join_list);
		findViewById(R.id.main_back).setOnClickListener(new MyJoinListBackClickListener(this));
		noDataView = findViewById(R.id.amjl_no_data);
		listView = (ListView) findViewById(R.id.amjl_list);
		listView.setOnItemClickListener(new MyJoinListItemClickListener(this));

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNumber", 1);
		params.put("pageSize", 100);
		// Only one page is fetched, so brands past the first 100 are not listed.
		MapRequest request = new MapRequest("http://www.house-app.example/user_mobile/brand/joined/list.do", params);
		request.setListener(this);
		TaskQueue.getInstance().enqueue(new TaskEvent(LOAD, request));
		showLoadingDialog(true);
	}

	/**
	 * Every reply is treated as the list load, since this screen sends only one kind of task.
	 */
	@Override
	public void onAdded(Task task) {
		String json = task.getPayload().toString();
		Log.d("MyJoinListActivity", "json===" + json);
		showLoadingDialog(false);
		runOnUiThread(new MyJoinListLoadRunnable(this, json));
	}

	@Override
	public void onRemoved(Task task) {
	}

	/**
	 * Binds the shared row layout to this screen's entities list.
	 */
	class JoinListAdapter extends MyJoinRowAdapter {
		JoinListAdapter() {
			super(MyJoinListActivity.this, MyJoinListActivity.this.entities);
		}
	}
}
