/*
 * Searches housing estates by name and lists the results. Setup wires the back button, a text
 * watcher on the search box, a clear button and row clicks to small listener classes. Results come
 * back through onAdded: only tasks of kind 9297 are handled. Their JSON is parsed with Gson into a
 * response wrapping a list of houses, and the new list is handed to the UI thread, or a no-result
 * toast is shown. The inner adapter reads the activity's houses field directly, so replacing that
 * field changes what it shows.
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

import com.google.gson.Gson;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

/**
 * 按名称搜索楼盘的activity
 */
public class SearchHousByNameActivity extends BaseActivity implements
		ItemListener {
	EditText searchEdit;
	ListView listView;
	/**
	 * Starts as an empty list; onAdded replaces it with the parsed result rather than adding to
	 * it.
	 */
	List<HouseEntity> houses = new ArrayList<HouseEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_house_by_name);
		initTitleBar();
	}

	// 初始化
	private void initTitleBar() {
		listView = (ListView) findViewById(R.id.activity_search_house_by_name_listview);
		searchEdit = (EditText) findViewById(R.id.activity_search_house_by_name_search_edit);
		findViewById(R.id.activity_search_house_by_name_back_btn).setOnClickListener(new FinishHouseNameSearchListener(this));
		searchEdit.addTextChangedListener(new HouseNameWatcher(this));
		listView.setOnItemClickListener(new HouseNameItemClickListener(this));
		findViewById(R.id.activity_search_house_by_name_cancle).setOnClickListener(new ClearSearchTextListener(this));
	}

	/**
	 * Renders each house as a name line and an address line, reading the current houses list on
	 * every call.
	 */
	class HouseListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as zero rows, so the view shows nothing instead of failing.
			int count = 0;
			if (houses != null) {
				count = houses.size();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return houses.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so row ids cannot tell items apart.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A recycled row view is reused and only inflated when none is given; both text fields
			// are set on every call, so old values never show through.
			if (convertView == null) {
				v = getLayoutInflater().inflate(
						R.layout.item_searchprice_name, null);
			}

			TextView nameView = (TextView) v.findViewById(R.id.isn_name);
			nameView.setText(houses.get(position).getHouseName());
			TextView addressView = (TextView) v.findViewById(R.id.isn_address);
			addressView.setText(houses.get(position).getAddress());
			return v;
		}
	}

	@Override
	public void onAdded(Task task) {
		Log.i("response_searchname", task.getPayload().toString());
		// Any task kind other than 9297 is logged above and otherwise ignored.
		switch (task.getKind()) {
		case 9297:
			// A type token is needed because Gson cannot see the generic list type at runtime
			// without one.
			Type listType = new HouseListTypeToken(this).getType();
			Gson gson = new Gson();
			Response<List<HouseEntity>> response = gson.fromJson(task
					.getPayload().toString(), listType);
			// A response whose data is null counts as no result. A present but empty list is still
			// applied and shows no rows.
			if (response.data != null){
				// The field is replaced on the callback's thread, and the adapter is then set on
				// the UI thread.
				houses = response.data;
				runOnUiThread(new SetHouseAdapterRunnable(this));
			}else{
				runOnUiThread(new NoResultToast(this));
			}
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {

	}
}
