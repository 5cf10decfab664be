package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.model.entity.MyJoinEntity;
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
 * The brands that the user asked to join. A tap opens the brand.
 */
public class MyJoinListActivity extends BaseActivity implements ItemListener {

	ListView listView;
	View noDataView;
	List<MyJoinEntity> entities = new ArrayList<MyJoinEntity>();
	JoinListAdapter adapter;

	private final int LOAD = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_join_list);
		findViewById(R.id.main_back).setOnClickListener(new MyJoinListBackClickListener(this));
		noDataView = findViewById(R.id.amjl_no_data);
		listView = (ListView) findViewById(R.id.amjl_list);
		listView.setOnItemClickListener(new MyJoinListItemClickListener(this));

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNumber", 1);
		params.put("pageSize", 100);
		MapRequest request = new MapRequest("http://www.house-app.example/user_mobile/brand/joined/list.do", params);
		request.setListener(this);
		TaskQueue.getInstance().enqueue(new TaskEvent(LOAD, request));
		showLoadingDialog(true);
	}

	@Override
	public void onAdded(Task task) {
		String json = task.getPayload().toString();
		Log.d("MyJoinListActivity", "json===" + json);
		showLoadingDialog(false);
		runOnUiThread(new MyJoinListLoadRunnable(this, json));
	}

	@Override
	public void onRemoved(Task task) {
	}

	/**
	 * One row a brand: picture, logo, name, investment, industry and number of stores.
	 */
	class JoinListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return entities.size();
		}

		@Override
		public Object getItem(int position) {
			return entities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(MyJoinListActivity.this).inflate(R.layout.item_my_publish, null);
			}
			MyJoinEntity entity = entities.get(position);
			((CubeImageView) view.findViewById(R.id.item_my_publish_pic)).loadImage(SddApplication.getImageLoader(), entity.getPic());
			((CubeImageView) view.findViewById(R.id.item_my_publish_pic_logo)).loadImage(SddApplication.getRoundedImageLoader(), entity.getPicLog());
			((TextView) view.findViewById(R.id.item_my_publish_name)).setText(entity.getName());
			((TextView) view.findViewById(R.id.item_my_publish_money)).setText("投资额度: " + entity.getAmounts());
			((TextView) view.findViewById(R.id.item_my_publish_type)).setText("所属行业: " + entity.getIndustry());
			((TextView) view.findViewById(R.id.item_my_publish_num)).setText("门店数量: " + entity.getNum());
			return view;
		}
	}
}
