/*
 * Loads a list of recommended apps from the server and shows them in a list view. onCreate builds
 * the list and adapter around an initially empty list, then queues one network task with this
 * activity as its listener and shows a loading dialog. When the task completes, onAdded takes the
 * response text off the worker side and posts it to the UI thread. parseRecommendJson hides the
 * dialog, appends one entity per element of the response's "data" array, and refreshes the
 * adapter.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.brarono.model.entity.RecommendAppEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.view.custom.adapter.RecommendAppAdapter;

import in.srain.cube.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendAppActivity extends BaseActivity implements ItemListener{
	
	private ImageLoader imageLoader;
	private ListView listView;
	private RecommendAppAdapter adapter;
	List<RecommendAppEntity> recommendApps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_recommend_app);
		initTitleBar();
		// The back button closes this screen through a listener that holds this activity.
		findViewById(R.id.activity_my_wallet_back_btn).setOnClickListener(new FinishRecommendAppListener(this));
	}

	// 初始化列表
	private void initTitleBar() {
		imageLoader = SddApplication.getImageLoader();
		listView = (ListView) findViewById(R.id.activity_my_recommend_app_listview);
		recommendApps = new ArrayList<RecommendAppEntity>();
		adapter = new RecommendAppAdapter(recommendApps, this, imageLoader);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RecommendAppItemClickListener(this));
		initDialogs();
	}

	// 初始化数据
	private void initDialogs() {
		// The request carries an empty parameter map, so the server is asked for the full list
		// with no filter.
		Map<String, Object> appMap = new HashMap<String, Object>();
		MapRequest getRecommendAppRequest = new MapRequest("http://www.samplecorp.example/user_mobile/userApps/list.do", appMap);
		getRecommendAppRequest.setListener(this);
		// The task is tagged with kind 1365 and queued; because setListener(this) was called
		// first, the result comes back through onAdded.
		TaskEvent getAppTask = new TaskEvent(1365, getRecommendAppRequest);
		TaskQueue.getInstance().enqueue(getAppTask);
		// The loading dialog stays up until parseRecommendJson hides it as its first step.
		showSloadingDialog(true);
	}
	
	/**
	 * 解析推荐app的json串
	 * @param result
	 */
	void parseRecommendJson(String result){
		showSloadingDialog(false);
		try {
			JSONObject jsonObj = new JSONObject(result);
			JSONArray appArr = jsonObj.getJSONArray("data");
			int length = appArr.length();
			for(int i = 0; i < length; i++){
				JSONObject tempObj = appArr.getJSONObject(i);
				String appName = tempObj.getString("appName");
				String appLogo = tempObj.getString("appLogo");
				String appDetail = tempObj.getString("appDetail");
				String androidUrl = tempObj.getString("androidUrl");
				// New rows are appended to the list that was handed to the adapter, so repeated
				// calls accumulate rather than replace earlier entries.
				recommendApps.add(new RecommendAppEntity(appName, appLogo, appDetail, androidUrl));
			}
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdded(Task task) {
		// The payload is turned into a string here, off the UI thread; only the string is passed
		// on.
		String result = task.getPayload().toString();
		Log.d("RecommendAppActivity", "json===" + result);
		// Parsing and view updates are posted to the UI thread because list views may only be
		// changed there.
		runOnUiThread(new ShowRecommendAppRunnable(this, result));
	}

	@Override
	public void onRemoved(Task task) {
		
	}
}
