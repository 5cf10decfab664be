/*
 * Loads one list with a single request (task kind 88, "type" 1) when created and shows it in one
 * ListView. onAdded parses the payload into Response<List<ActivitySimpleEntity>> and passes its
 * data to a runnable on the UI thread. Only then does it attach the item click listener.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyBBSandAActivity extends BaseActivity implements ItemListener{
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mybbs);
		
		// Assigned before the request is enqueued, because onAdded uses listView when the response
		// arrives.
		listView = (ListView) findViewById(R.id.amb_list);
		
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("type", 1);
		params.put("params", args);
		
		MapRequest task = new MapRequest("https://www.house-portal.example/user_mobile/userReserve/bigList.do", params);
		task.setListener(this);
		TaskEvent ev = new TaskEvent(88, task);
		TaskQueue.getInstance().enqueue(ev);
		
		findViewById(R.id.main_back).setOnClickListener(new MyBBSCloseListener(this));
		
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public void onAdded(Task task) {
		
        TypeToken<Response<List<ActivitySimpleEntity>>> type;
        Response<List<ActivitySimpleEntity>> resp;
        List<ActivitySimpleEntity> list;
        switch (task.getKind()) {
        // Any other kind is ignored. Item clicks are wired only after a kind 88 response, so taps
        // before that have no listener.
        case 88:
        	type = new ActivityListType(this);
        	//自己解析数据
            resp = new Gson().fromJson(task.getPayload().toString(), type.getType());
            
            list = resp.data;
            runOnUiThread(new ActivityListAdapterSetter(this, list));
            listView.setOnItemClickListener(new BbsItemClickListener(this));
        	break;
        default:
            break;
        }
		
	}

	ListView listView;


	@Override
	public void onRemoved(Task task) {
		
		
	}
}
