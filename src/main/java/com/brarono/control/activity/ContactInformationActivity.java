/*
 * Shows a brand's contact entries for the ShopItem passed in the "item" extra. Without that extra
 * it shows a toast and closes. Otherwise it binds the views, starts with an empty contacts list,
 * and sends a request keyed by the item's brand id, with this activity as the listener. onAdded
 * hands the response text to ContactInfoLoader on the UI thread. ContactAdapter reads the shared
 * contacts list each time a row is bound and gives the tel and phone fields click listeners for
 * that position.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.ContactInformationEntity;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 联系方式
 *
 */
public class ContactInformationActivity extends BaseActivity implements ItemListener {
	ListView listView;
	TextView emptyView;
	ShopItem shopItem;
	List<ContactInformationEntity> contacts;
	/**
	 * The same object as this. It is kept so the inner adapter can inflate rows from it.
	 */
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_information);
		context = this;
		shopItem = (ShopItem) getIntent().getSerializableExtra("item");
		if (shopItem == null) {
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
			// finish does not end onCreate, so the else branch is what stops setup from running
			// with a null item.
			this.finish();
		} else {
			initTitleBar();
		}
	}
	
	
	private void initTitleBar() {
		findViewById(R.id.main_back).setOnClickListener(new ContactInfoBackListener(this));
		emptyView = (TextView) findViewById(R.id.join_conversation_history_no_data_img);
		listView = (ListView) findViewById(R.id.activity_contact_information_list_v);
		// Starts empty, so an adapter over it reports zero rows until the list is filled.
		contacts = new ArrayList<ContactInformationEntity>();
		initDialogs();
	}
	
	private void initDialogs(){
		// Only the brand id is sent. It is put as the object the getter returns, not turned into a
		// string.
		Map<String ,Object> map = new HashMap<String ,Object>();
		map.put("brandId", shopItem.getBrandId());
		MapRequest task = new MapRequest("http://www.estate-app.example/user_mobile/brand/getContactInfo.do", map);
		task.setListener(this);
		TaskEvent event = new TaskEvent(101, task);
		TaskQueue.getInstance().enqueue(event);
		showLoadingDialog(true);
	}


	@Override
	public void onAdded(Task task) {
		String cm = task.getPayload().toString();
		Log.d("JoinConmentListActivity", "json===" + cm);
		// runOnUiThread runs the Runnable at once when already on the UI thread, and otherwise
		// posts it there.
		runOnUiThread(new ContactInfoLoader(this, cm));
	}

	@Override
	public void onRemoved(Task task) {
	}

	public class ContactAdapter extends BaseAdapter {
		final ContactInformationActivity activity = ContactInformationActivity.this;
		ContactAdapter() {
		}

		@Override
		public int getCount() {
			// Reads the list size on every call, so the adapter must be told to refresh after the
			// list changes.
			return contacts.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows skip inflation. All seven fields and both listeners are therefore set
			// again for the current position.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_information, null);
			}
			TextView t1 = (TextView) convertView.findViewById(R.id.item_contact_information_name);
			TextView t2 = (TextView) convertView.findViewById(R.id.item_contact_information_job);
			TextView t3 = (TextView) convertView.findViewById(R.id.item_contact_information_area);
			TextView t4 = (TextView) convertView.findViewById(R.id.item_contact_information_tel);
			TextView t5 = (TextView) convertView.findViewById(R.id.item_contact_information_phone);
			TextView t6 = (TextView) convertView.findViewById(R.id.item_contact_information_email);
			TextView t7 = (TextView) convertView.findViewById(R.id.item_contact_information_address);
			
			t1.setText(contacts.get(position).getName());
			t2.setText(contacts.get(position).getJob());
			t3.setText(contacts.get(position).getArea());
			t4.setText(contacts.get(position).getTel());
			t5.setText(contacts.get(position).getPhone());
			t6.setText(contacts.get(position).getEmail());
			t7.setText(contacts.get(position).getAddress());
				
			// The listeners get the row position rather than the entry. They rely on contacts
			// still holding that index when the field is tapped.
			t4.setOnClickListener(new ContactTelClickListener(this, position));
			t5.setOnClickListener(new ContactPhoneClickListener(this, position));
			return convertView;
		}
	
	}

}
