/*
 * Shows developer names from a single server request and lets the user filter them by typing.
 * onCreate attaches DeveloperListAdapter, which renders developerNames, queues the list request as
 * kind 33, and wires DevelopersSearchTextWatcher to the search field and
 * DeveloperItemClickListener to the list. onAdded posts the finished task to
 * DevelopersSearchResponseTask on the UI thread.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.net.MapRequest;
import com.brarono.model.entity.DeveloperSimpleEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jofly.sdd.personal.R;

public class DevelopersSearchActivity extends BaseActivity implements ItemListener 
{
	private ListView resultList;
	private EditText searchEdit;
	
	/**
	 * The adapter reads this list directly, so a change is only drawn after the adapter is
	 * notified on the UI thread.
	 */
	List<String> developerNames = new ArrayList<String>();
	List<DeveloperSimpleEntity> developers = new ArrayList<DeveloperSimpleEntity>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_developers_search);
		
		resultList = (ListView) findViewById(R.id.ads_list);
		// Replaces the instance made by the field initializer before attaching it, so the list and
		// the adapter field share one adapter.
		adapter = new DeveloperListAdapter();
		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(new DeveloperItemClickListener(this));
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		MapRequest r = new MapRequest("http://www.app.example/user_mobile/house/developerList.do", map);
		r.setListener(this);
		TaskEvent te = new TaskEvent(33, r);
		TaskQueue.getInstance().enqueue(te);
		
		searchEdit = (EditText) findViewById(R.id.ads_edittext);
		searchEdit.addTextChangedListener(new DevelopersSearchTextWatcher(this));
		
		findViewById(R.id.main_back).setOnClickListener(new SearchBackClickListener(this));
	}

	@Override
	public void onAdded(Task task) 
	{
		Log.i("developers", task.getPayload().toString());
        // Only kind 33, the developer list request, is handled; any other finished task is logged
        // and ignored.
        switch(task.getKind())
        {
        case 33:
        	runOnUiThread(new DevelopersSearchResponseTask(DevelopersSearchActivity.this, task));
        	break;
        }
	}

	@Override
	public void onRemoved(Task task) 
	{
	}
	
	class DeveloperListAdapter extends BaseAdapter
	{
		@Override
		public int getCount() 
		{
			return developerNames.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return developerNames.get(position);
		}

		@Override
		public long getItemId(int position) 
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// A row is inflated only when no recycled view is offered; it is made non-clickable so
			// taps reach the list's item click listener.
			if (convertView == null)
			{
				convertView = getLayoutInflater().inflate(R.layout.item_selectelemnt, null);
				convertView.setClickable(false);
			}
			
			TextView nameText = (TextView) convertView.findViewById(R.id.item_selectelement_des);
			nameText.setText(developerNames.get(position));
			
			return convertView;
		}
	}
	
	DeveloperListAdapter adapter = new DeveloperListAdapter();
}
