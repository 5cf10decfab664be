/*
 * Loads one list of items tied to a single house and shows it under the title passed in the
 * "title" extra. The "key" extra picks the branch. Each branch posts page 1 to the URL from the
 * "url" extra, with houseId nested under "params". Key 552 asks for 50 rows; key 553 and every
 * other key ask for 10, and the fallback is tagged kind 561. The reply comes back through onAdded,
 * which picks its runnable by the stored key. A missing intent or title closes the page; a missing
 * or blank url or house also shows an error toast first.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.HouseEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class HouseListActivity extends BaseActivity implements ItemListener {

	ListView listView;
	/**
	 * Defaults to -1, which selects the default branch in both initTitleBar and onAdded.
	 */
	private int key = -1;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_houselist);
		initTitleBar();
	}

	private void initTitleBar() {
		Intent data = getIntent();
		if(data==null){
			finish();
			return;
		}
		String title = data.getStringExtra("title");
		if (title == null) {
			finish();
			return;
		}
		listView = (ListView) findViewById(R.id.activity_houselist_list);
		((TextView) findViewById(R.id.activity_houselist_titletext))
				.setText(title);
		TaskEvent task;

		// Stored in the field because onAdded decides by this key, not by the task's kind.
		key = getIntent().getIntExtra("key", -1);
		Map<String, Object> params;
		Map<String, Object> map;
		MapRequest request;
		switch (key) {
		case 552:
			url = getIntent().getStringExtra("url");
			HouseEntity house =
					(HouseEntity) data.getSerializableExtra("houseentity");
			// trim() makes a whitespace-only URL count as missing.
			if (url == null || url.trim().equals("") || house == null) {
				Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			// 参数
			params =
					new HashMap<String, Object>();
			map =
					new HashMap<String, Object>();
			// The body has the shape {"pageNumber":1,"pageSize":50,"params":{"houseId":...}}; the
			// other branches differ only in pageSize and task kind.
			params.put("pageNumber", 1);
			params.put("pageSize", 50);
			map.put("houseId", house.getHouseId());
			params.put("params", map);
			request = new MapRequest(url, params);
			request.setListener(this);
			task = new TaskEvent(552, request);
			TaskQueue.getInstance().enqueue(task);
			break;
		case 553:
			url = getIntent().getStringExtra("url");
			house =
					(HouseEntity) data.getSerializableExtra("houseentity");
			if (url == null || url.trim().equals("") || house == null) {
				Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			// 参数
			params =
					new HashMap<String, Object>();
			map =
					new HashMap<String, Object>();
			params.put("pageNumber", 1);
			params.put("pageSize", 10);
			map.put("houseId", house.getHouseId());
			params.put("params", map);
			request = new MapRequest(url, params);
			request.setListener(this);
			task = new TaskEvent(553, request);
			TaskQueue.getInstance().enqueue(task);
			break;
		default:
			url = getIntent().getStringExtra("url");
			house =
					(HouseEntity) data.getSerializableExtra("houseentity");
			if (url == null || url.trim().equals("") || house == null) {
				Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			// 参数
			params =
					new HashMap<String, Object>();
			map =
					new HashMap<String, Object>();
			params.put("pageNumber", 1);
			params.put("pageSize", 10);
			map.put("houseId", house.getHouseId());
			params.put("params", map);
			request = new MapRequest(url, params);
			request.setListener(this);
			// The fallback uses kind 561 even though onAdded never reads the kind.
			task = new TaskEvent(561, request);
			TaskQueue.getInstance().enqueue(task);
			break;
		}
		// Reached only when no check above has already finished the activity.
		findViewById(R.id.main_back).setOnClickListener(
				new HouseListCloseListener(this));
	}

	@Override
	public void onAdded(Task task) {
		Log.i("endof", task.getPayload().toString());
		// Keying on the field works because each instance enqueues exactly one request.
		switch (key) {
		case 552:
			runOnUiThread(new HouseListRunnable(this, task));
			break;
		case 553:
			runOnUiThread(new HouseListOtherRunnable(this, task));
			break;
		default:
			runOnUiThread(new HouseListAltRunnable(this, task));
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
	}
}
