/*
 * Displays one house. onCreate takes the HouseEntity extra, sets the fragment title when the name
 * is non-empty, and requests details by house id as kind 33. onAdded reads the "data" object and
 * replaces house with its "house" entry. On the first reply only, it posts a runnable built from
 * the task; every reply calls refreshHouse on the fragment. onResume reloads once the first reply
 * has been shown. The back key returns the fragment to view mode 1 before it leaves the page.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarono.control.fragment.HouseInfoFragment;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseInfoActivity extends BaseActivity implements ItemListener {

	HouseInfoFragment infoFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_houseinfo);
		infoFragment = (HouseInfoFragment) getSupportFragmentManager()
				.findFragmentById(R.id.activity_customers_houseinfo);
		// The extra must be present, because house is dereferenced immediately afterward.
		house = (HouseEntity) getIntent().getSerializableExtra(
				"houseentity");
		if (house.getHouseName() != null && !house.getHouseName().equals("")) {
			infoFragment.setTitle(house.getHouseName());
		}
		loadHouse(house.getHouseId());
	}

	public void loadHouse(long houseId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("activityCategoryId", "2");
		params.put("houseId", houseId);
		MapRequest request = new MapRequest("http://www.house-rental.example/user_mobile/house/houseDetail.do", params);
		request.setListener(this);
		TaskEvent event = new TaskEvent(33, request);
		TaskQueue.getInstance().enqueue(event);
		showLoadingDialog(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// houseShown is still false at the first resume, so this does not repeat the request that
		// onCreate just queued.
		if (houseShown) {// 返回本页时重新获取楼盘（如登录后的收藏状态）
			loadHouse(house.getHouseId());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// back first returns the fragment to its first view mode
			if (infoFragment.getViewMode() != 1) {
				infoFragment.switchView(1);
				break;
			}
		default:
			return super.onKeyDown(keyCode, event);

		}
		return false;
	}

	@Override
	public void onAdded(Task task) {
		switch (task.getKind()) {
		case 33:
			try {
				JSONObject resultobject = new JSONObject(task.getPayload()
						.toString());
				JSONObject object = resultobject.getJSONObject("data");
				Log.i("keys", object.keys().toString());
				for (Iterator<String> t = object.keys(); t.hasNext();) {
					String key = t.next();
					Log.i("key&value", key + "--" + object.getString(key));
				}
				Gson gson = new Gson();
				house = gson.fromJson(object.getString("house"),
						HouseEntity.class);

				// The flag is set before the runnable is posted, so later replies skip it and only
				// refresh.
				if (!houseShown) {
					houseShown = true;
					runOnUiThread(new HouseInfoResultRunnable(
							HouseInfoActivity.this, task));
				}
				// Runs on every reply, including the first, and receives the whole reply object
				// rather than only "data".
				infoFragment.refreshHouse(resultobject);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
	}

	/**
	 * Starts as the intent extra and is replaced by the parsed "house" entry of each successful
	 * reply.
	 */
	HouseEntity house;

	/** Set by the first reply, which fills the page; later replies only refresh the house. */
	boolean houseShown;
}
