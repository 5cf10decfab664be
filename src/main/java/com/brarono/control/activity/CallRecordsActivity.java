/*
 * Shows the call-records screen. onCreate inflates the layout and then calls initViews, which
 * fills a ListView through the nested adapter with three fixed entries. The back button closes the
 * screen through a listener built from this activity. Each row's button gets a dial listener built
 * from the adapter.
 */
package com.brarono.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.brarono.model.entity.HouseTypeEntity;

import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

/**
 * 我的呼叫记录
 */
public class CallRecordsActivity extends BaseActivity {

	private ListView listView;
	/**
	 * Holds the list that backs the adapter. It is built once in initViews and handed to
	 * HouseTypeAdapter, which keeps the same reference.
	 */
	private List<HouseTypeEntity> houseTypes;
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_my_call_records);
		// initViews has to run after setContentView, because findViewById only searches the layout
		// that has already been inflated.
		initViews();
		findViewById(R.id.activity_my_call_records_back_btn).setOnClickListener(new CallRecordsFinishListener(this));
	}
	
	private void initViews(){
		listView = (ListView) findViewById(R.id.activity_my_call_records_listview);
		houseTypes = new ArrayList<HouseTypeEntity>();
		houseTypes.add(new HouseTypeEntity("", 1));
		houseTypes.add(new HouseTypeEntity("", 1));
		houseTypes.add(new HouseTypeEntity("", 1));
		HouseTypeAdapter adapter = new HouseTypeAdapter(houseTypes, CallRecordsActivity.this); 
		listView.setAdapter(adapter);
	}
	
	/**
	 * Wraps a list owned by the caller. The row count is the list size, and each item id is just
	 * the row position.
	 */
	public class HouseTypeAdapter extends BaseAdapter{
		List<HouseTypeEntity> houseTypes;
		Activity activity;
		public HouseTypeAdapter(List<HouseTypeEntity> housetypes, Activity activity) {
			super();
			this.houseTypes = housetypes;
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return houseTypes.size();
		}

		@Override
		public Object getItem(int pos) {
			return houseTypes.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View view, ViewGroup parent) {
			// Only a null view is inflated; recycled rows are reused. Every call sets a new dial
			// listener on the row's button, including on recycled rows.
			if(view == null){
				view = activity.getLayoutInflater().inflate(R.layout.item_my_call_records, null);
			}
			((Button)view.findViewById(R.id.item_my_call_records_btn)).setOnClickListener(new CallRecordsDialClickListener(this));
			return view;
		}
	}
}
