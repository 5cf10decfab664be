/*
 * Lists the user's house-showing appointments, fetched once when the activity is created. onCreate
 * enqueues a kind-104 request for page 1 with up to 50 entries. onAdded parses the reply and
 * either closes the activity when the status reports the user is not logged in, or stores the
 * entries in showings and posts MyHouseInspectSetAdapterRunnable to the UI thread. InspectAdapter
 * renders rows from the list and activity it is given.
 */
package com.brarono.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.MyAppointmentHouseShow;
import com.brarono.model.entity.Response;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyHouseInspectActivity extends BaseActivity
		implements ItemListener{
	@Override
  protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  this.setContentView(R.layout.activity_my_houseinspect);
	  // Any "key" extra other than the -1 default switches the title to "我的团购" (my group buying)
	  // while keeping this screen's layout.
	  int key = getIntent().getIntExtra("key",-1);
	  if(key != -1){
		  ((TextView)findViewById(R.id.title_text)).setText("我的团购");
	  }
	  findViewById(R.id.main_back).setOnClickListener(new MyHouseInspectBackClickListener(this));
	  initTitleBar();
	  // Unlike the coupon requests, the paging fields sit at the top level of the body rather than
	  // under "params".
	  Map<String,Object> para0 = new HashMap<String,Object>();
	  para0.put("pageNumber", 1);
	  para0.put("pageSize", 50);
	  MapRequest mapReq = new MapRequest("http://www.property.example/user_mobile/userReserve/showingsList.do", para0);
	  mapReq.setListener(this);
	  TaskEvent event = new TaskEvent(104, mapReq);
	  TaskQueue.getInstance().enqueue(event);
  }
	ListView listView;
  private void initTitleBar() {
  	listView = (ListView)this.findViewById(R.id.activity_my_houseinspect_listview);
  	listView.setOnItemClickListener(new MyHouseInspectItemClickListener(this));
  }
	@Override
	public void onAdded(Task task) {
		Log.i("response_my",task.getPayload().toString());
		Type type = new TypeToken<Response<List<MyAppointmentHouseShow>>>(){}.getType();
		Response<List<MyAppointmentHouseShow>> resp = new Gson().fromJson(task.getPayload().toString(), type);
		// -2: not logged in
		if(resp.status == -2){
			runOnUiThread(new MyHouseInspectNotLoginToastRunnable(this));
			// finish() runs right after the toast is posted, on the callback's thread.
			finish();
		}else {
			showings = resp.data;
			runOnUiThread(new MyHouseInspectSetAdapterRunnable(this));
		}
	}
	
	/**
	 * Starts empty and is replaced wholesale by resp.data on a reply whose status is not -2.
	 */
	List<MyAppointmentHouseShow> showings = new ArrayList<MyAppointmentHouseShow>();
	@Override
	public void onRemoved(Task task) {
	}
	public class InspectAdapter extends BaseAdapter {
		/**
		 * Keeps the caller's list and activity; the activity supplies the layout inflater.
		 */
		public InspectAdapter(List<MyAppointmentHouseShow> items,Activity act) {
			this.items = items;
			this.activity = act;
		}
		List<MyAppointmentHouseShow> items;
		Activity activity;
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycles the row when offered; the title, end time and a 200×170 scaled image URL
			// are bound on each call.
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(
						R.layout.item_activity_my_houseinspect, null);
			}
			
			((TextView) convertView.findViewById(R.id.activity_my_appointment_title)).setText(items.get(position).getShowingsTitle());
			
			((TextView)convertView.findViewById(R.id.activity_my_appointment_time)).setText(AppUtil.formatDate(items.get(position).getShowingsEndtime().longValue()));
			
			((CubeImageView)convertView.findViewById(R.id.activity_my_appointment_pic)).loadImage(SddApplication.getImageLoader(),
					ImageUrls.toScaledImageUrl(items.get(position).getDefaultImage(), 200, 170));
			return convertView;
		}
	}
}
