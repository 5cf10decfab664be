/*
 * Shows one house-showing record. onCreate reads the serializable "hs" extra, sends its showing id
 * to the showings endpoint as event kind 2, and wires the back button. onAdded parses the reply
 * with Gson as Response<HouseShowings>, stores its data in showings, and posts
 * MyOrderWatchBindRunnable to the UI thread.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.HouseShowings;
import com.brarono.model.entity.MyAppointmentHouseShow;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyOrderWatchActivity extends BaseActivity implements View.OnClickListener, ItemListener{


	HouseShowings showings;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywatch);
		initTitleBar();
		
		// The "hs" extra must be present and of this type, since its id is read on the next step.
		MyAppointmentHouseShow hs = (MyAppointmentHouseShow) getIntent().getSerializableExtra("hs");
		
		Map<String,Object> params = new HashMap<>();
		params.put("houseShowingsId", hs.getHouseShowingsId());
		MapRequest task = new MapRequest("https://www.house.example/user_mobile/house/showings.do", params);
		task.setListener(this);
		TaskEvent event = new TaskEvent(2, task);
		TaskQueue.getInstance().enqueue(event);
		
		findViewById(R.id.main_back).setOnClickListener(new MyOrderWatchCloseListener(MyOrderWatchActivity.this));
	}
	
	private void initTitleBar()
	{
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onAdded(Task task) {
		Log.i("response_watch", task.getPayload().toString());
		TypeToken<Response<HouseShowings>> typeToken = new MyOrderWatchShowingsTypeToken(MyOrderWatchActivity.this);
		 
		Response<HouseShowings> res = new Gson().fromJson(task.getPayload().toString(), typeToken.getType());
		// The data field is stored as received, even when it is null, before the UI thread
		// runnable is posted.
		showings = res.data;
		runOnUiThread(new MyOrderWatchBindRunnable((MyOrderWatchActivity)MyOrderWatchActivity.this));
	}

	@Override
	public void onRemoved(Task task) {

	}

}
