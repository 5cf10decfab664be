/*
 * Shows the floor plans of one building. onCreate reads the building id and name, then requests
 * the floor list as kind 35. onAdded parses that reply into floors and posts a runnable that
 * populates the page. selectFloor records the chosen floor, loads its image and highlights the
 * matching row. placeOrder sends an order request as kind 36 with the building id and floor name.
 * Both replies arrive in onAdded and are told apart by task kind; the order reply's raw payload
 * goes to a result runnable.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseFloors;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 楼层平面图
 */
public class HouseFloorActivity extends BaseActivity implements ItemListener {

	/**
	 * Null until selectFloor runs; placeOrder returns early while it is null.
	 */
	HouseFloors selectedFloor;
	/**
	 * Starts empty and is replaced by reply data; selectFloor pairs its indices with the children
	 * of af_floorlist by position.
	 */
	List<HouseFloors> floors = new ArrayList<HouseFloors>();

	View.OnClickListener floorClickListener = new FloorClickListener(HouseFloorActivity.this);

	String title;
	int buildingId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_floor);

		// 获取参数
		int id = getIntent().getIntExtra("id", -1);
		title = getIntent().getStringExtra("name");
		buildingId = id;

		// A missing id only shows a toast: the page stays open and the request is still sent with
		// buildingId -1.
		if (id == -1) {
			Toast.makeText(HouseFloorActivity.this, "参数错误", Toast.LENGTH_SHORT).show();
		}

		((TextView) findViewById(R.id.title_text)).setText(title);
		findViewById(R.id.main_back).setOnClickListener(new CloseFloorListener(HouseFloorActivity.this));
		// 加载楼层信息
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("buildingId", id);
		MapRequest request = new MapRequest("http://www.house-rental.example/user_mobile/house/floorImages.do", params);
		request.setListener(this);
		TaskEvent event = new TaskEvent(35, request);
		TaskQueue.getInstance().enqueue(event);
		showLoadingDialog(true);
		
		findViewById(R.id.rlDetail).setOnClickListener(new FloorConfirmListener(HouseFloorActivity.this));
	}

	private boolean firstLoad = true;

	@Override
	public void onAdded(Task task) {
		switch (task.getKind()) {
		case 35:
			Log.i("floor", task.getPayload().toString());
			showLoadingDialog(false);
			TypeToken<Response<List<HouseFloors>>> typeToken = new HouseFloorsListTypeToken(HouseFloorActivity.this);
			Gson gson = new Gson();
			Response<List<HouseFloors>> result = gson.fromJson(task.getPayload().toString(), typeToken.getType());
			// Null data keeps the current list (empty on first load), and the populate runnable
			// still runs.
			if (result.data != null) {
				floors = result.data;
			}
			runOnUiThread(new FloorListPopulateRunnable(HouseFloorActivity.this));
			break;
		case 36:
			showLoadingDialog(false);
			runOnUiThread(new FloorOrderResultRunnable(HouseFloorActivity.this, task.getPayload().toString()));
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
	}

	/**
	 * 确认所选楼层：下单（kind 36），结果由 FloorOrderResultRunnable 处理。
	 */
	void placeOrder() {
		// With no floor selected, no request is queued and no dialog is shown.
		if (selectedFloor == null)
			return;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("buildingId", buildingId);
		params.put("floorName", selectedFloor.getFloorName());
		MapRequest request = new MapRequest("http://www.housing.example/user_mobile/pay/createOrder.do", params);
		request.setListener(this);
		TaskQueue.getInstance().enqueue(new TaskEvent(36, request));
		showLoadingDialog(true);
	}

	void selectFloor(HouseFloors floor) {
		selectedFloor = floor;
		((CubeImageView) findViewById(R.id.af_img)).loadImage(SddApplication.getImageLoader(),
				floor.getFloorImage());
		for (int i = 0; i < floors.size(); i++) {
			// The comparison is by identity, so the argument must be the same instance held in
			// floors, not an equal copy. Example: selecting floors.get(2) marks child 2 selected
			// and clears every other child.
			if (floor == floors.get(i)) {
				((LinearLayout) findViewById(R.id.af_floorlist)).getChildAt(i).setSelected(true);
			} else {
				((LinearLayout) findViewById(R.id.af_floorlist)).getChildAt(i).setSelected(false);
			}
		}
	}
}
