/*
 * Lists the user's collected brands. onCreate requests page 1 with up to 100 rows, and a long
 * press may send a delete request. Both replies come back through onAdded, which tells them apart
 * by task kind, closes the matching dialog and posts a runnable to the UI thread. The adapter
 * holds the same entities list object, so updates must change that list in place rather than
 * replace it.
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
 * The brands that the user collected. A tap opens the brand; a long press takes it out of the
 * collection.
 */
public class MyJoinCollectActivity extends BaseActivity implements ItemListener {

	ListView listView;
	View noDataView;
	/**
	 * The same list object is passed to the adapter; reassigning this field would leave the
	 * adapter on the old list.
	 */
	List<MyJoinEntity> entities = new ArrayList<MyJoinEntity>();
	CollectAdapter adapter;
	/**
	 * Row that the last long press asked to delete; the delete reply removes it.
	 */
	int pageIndex;

	/**
	 * These task kinds route the two replies in onAdded.
	 */
	private final int LOAD = 100;
	private final int DELETE = 101;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_join_collect);
		findViewById(R.id.main_back).setOnClickListener(new MyJoinCollectBackClickListener(this));
		noDataView = findViewById(R.id.amjc_no_data);
		listView = (ListView) findViewById(R.id.amjc_list);
		listView.setOnItemClickListener(new MyJoinCollectItemClickListener(this));
		listView.setOnItemLongClickListener(new MyJoinCollectItemLongClickListener(this));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNumber", 1);
		// Only page 1 with 100 rows is requested, and no other page is ever fetched.
		params.put("pageSize", 100);
		MapRequest request = new MapRequest("http://www.brandshop.example/user_mobile/brandCollection/list.do", params);
		request.setListener(this);
		TaskQueue.getInstance().enqueue(new TaskEvent(LOAD, request));
		showLoadingDialog(true);
	}

	/**
	 * Takes the brand out of the user's collection, as the brand page does.
	 */
	void deleteCollection(long brandId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("brandId", brandId);
		MapRequest request = new MapRequest("http://www.brandshop.example/user_mobile/brandCollection/deleteCollection.do", params);
		request.setListener(this);
		TaskQueue.getInstance().enqueue(new TaskEvent(DELETE, request));
		// The delete uses the other loading dialog, and onAdded closes that same one for a DELETE
		// reply.
		showSloadingDialog(true);
	}

	@Override
	public void onAdded(Task task) {
		String json = task.getPayload().toString();
		Log.d("MyJoinCollectActivity", "json===" + json);
		// A reply of any other kind closes no dialog and is ignored.
		if (task.getKind() == LOAD) {
			showLoadingDialog(false);
			runOnUiThread(new MyJoinCollectLoadRunnable(this, json));
		} else if (task.getKind() == DELETE) {
			showSloadingDialog(false);
			runOnUiThread(new MyJoinCollectDeleteRunnable(this, json));
		}
	}

	@Override
	public void onRemoved(Task task) {
	}

	/**
	 * Binds the shared row layout to this screen's entities list.
	 */
	class CollectAdapter extends MyJoinRowAdapter {
		CollectAdapter() {
			super(MyJoinCollectActivity.this, MyJoinCollectActivity.this.entities);
		}
	}
}
