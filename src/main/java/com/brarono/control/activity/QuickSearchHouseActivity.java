/*
 * Collects a house, an orientation tag and an area, then sends a price search and opens the result
 * screen. The house and tag come back from two child screens started with request codes 849 and
 * 850, and are stored in the house and tagId fields. The area is read from a text view when the
 * search runs. The search request (kind 289) replies through onAdded, which parses the response
 * and passes its data to SearchResultActivity as the "quick" extra.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.QuickSearchResult;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class QuickSearchHouseActivity extends BaseActivity implements View.OnClickListener, ItemListener {
	/**
	 * Set by the 849 result; null until a house is picked.
	 */
	private HouseEntity house;
	/**
	 * Set by the 850 result. It stays 0 until a tag is chosen, and a result without the extra also
	 * gives 0.
	 */
	private int tagId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_search_house);
		initTitleBar();
	}

	private void initTitleBar() {
		findViewById(R.id.activity_quick_search_house_back_btn).setOnClickListener(this);
		findViewById(R.id.activity_quick_search_house_name_layout).setOnClickListener(this);
		findViewById(R.id.activity_quick_search_house_orientation_layout).setOnClickListener(this);
		findViewById(R.id.activity_quick_search_house_search_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_quick_search_house_back_btn:
			finish();
			break;
		case R.id.activity_quick_search_house_name_layout:
			Intent intent = new Intent(this, SearchHousByNameActivity.class);
			startActivityForResult(intent, 849);
			break;
		case R.id.activity_quick_search_house_orientation_layout:
			intent = new Intent(this, SearchHousConditionActivity.class);
			intent.putExtra("type", 2);
			startActivityForResult(intent, 850);
			break;
		case R.id.activity_quick_search_house_search_btn:
			// The search is refused with a toast unless a house was picked, the trimmed area text
			// is non-empty and tagId is positive. Example: a picked house and area "90" with no
			// orientation leaves tagId at 0, so the toast shows. The area is sent untrimmed, as
			// displayed.
			if (house == null || ((TextView) findViewById(R.id.aqshn_area)).getText().toString().trim().equals("") || tagId <= 0)
				Toast.makeText(QuickSearchHouseActivity.this.getBaseContext(), "信息不完整", Toast.LENGTH_SHORT).show();
			else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("tagId", tagId);
				params.put("modelArea", ((TextView) findViewById(R.id.aqshn_area)).getText().toString());
				params.put("houseId", house.getHouseId());
				MapRequest mapr = new MapRequest("http://www.app.example/user_mobile/house/priceSearch.do", params);
				mapr.setListener(this);
				TaskEvent te = new TaskEvent(289, mapr);
				TaskQueue.getInstance().enqueue(te);
				showSloadingDialog(true);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data returns before super is called. resultCode is not checked, so any
		// result that carries data is accepted.
		if (data == null)
			return;
		switch (requestCode) {
		case 849: // 获取楼盘成功
			this.house = (HouseEntity) data.getSerializableExtra("houseentity");
			((TextView) findViewById(R.id.aqshn_name)).setText(this.house.getHouseName());
			break;
		case 850: // 获取朝向
			String name = data.getStringExtra("tagName");
			// A result without tagId sets tagId to 0, which the search check rejects.
			tagId = data.getIntExtra("tagId", 0);
			((TextView) findViewById(R.id.aqshn_tag)).setText(name);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAdded(Task task) {
		Log.i("response_sresult", task.getPayload().toString());
		TypeToken<Response<QuickSearchResult>> type = new QuickSearchResultTypeToken(this);
		// onAdded does not inspect the task kind or the reply status. Every reply opens
		// SearchResultActivity, passing whatever data it holds, including null, as the "quick"
		// extra.
		Response<QuickSearchResult> test = new Gson().fromJson(task.getPayload().toString(), type.getType());
		Intent intent = new Intent(this, SearchResultActivity.class);
		intent.putExtra("quick", (Serializable) test.data);
		startActivity(intent);
		showSloadingDialog(false);
	}

	@Override
	public void onRemoved(Task task) {
	}
}
