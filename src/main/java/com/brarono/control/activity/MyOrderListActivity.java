/*
 * Shows one of several order lists, chosen by the integer "mode" intent extra. onCreate reads the
 * mode and wires the views; initTitleBar hides the unused tab strip, sets the title and calls
 * loadOrders. loadOrders builds a paged request, adds an optional payment/comment filter from
 * tabIndex, and enqueues it as event kind 2074. The reply comes back through onAdded, which parses
 * it with Gson into the list field for the current mode and posts UI updates through
 * runOnUiThread. OrderListAdapter reads the same mode, tabIndex and list fields, so they must
 * agree when rows are drawn. Tab clicks change tabIndex and replace the adapter.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.ActivityEntity;
import com.brarono.model.entity.MyOrderCustomerEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserCheapOrder;
import com.brarono.model.entity.UserRentOrder;
import com.brarono.model.entity.UserRentOrderSpec;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyOrderListActivity extends BaseActivity implements View.OnClickListener, ItemListener{

	ListView listView;
	BaseAdapter adapter;
	/**
	 * Rows for mode 932; filled only by initDialogs, so it stays null in every other mode.
	 */
	private List<ActivityEntity> activities;
	
	/**
	 * Chooses the endpoint, the title, the backing list and the row layout. Only 929, 930, 931,
	 * 932 and 933 are handled; any other value, including the default 0 when the extra is missing,
	 * ends the activity in initTitleBar.
	 */
	int mode = 0;
	
	/**
	 * Selected tab. 0 sends no filter; 1–4 pick the filter in loadOrders and the row button text
	 * in getView.
	 */
	private int tabIndex = 0;
	
	/**
	 * Rows per page, sent with every request.
	 */
	private int pageSize = 10;
	/**
	 * Row sources per mode: customerOrders for 930/933, rentOrders for 929, cheapOrders for 931.
	 * The response handlers replace these lists as a whole rather than appending to them.
	 */
	List<MyOrderCustomerEntity> customerOrders = new ArrayList<>();
	List<UserRentOrder> rentOrders = new ArrayList<>();
	List<UserCheapOrder> cheapOrders = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_list);
		
		
		mode = getIntent().getIntExtra("mode", 0);
		
		listView = (ListView)findViewById(R.id.activity_my_order_list_list);
		tabFive = (TabWidget)findViewById(R.id.activity_my_order_list_tabfive);
		tabThree = (TabWidget)findViewById(R.id.activity_my_order_list_tabthree);

		// The adapter must exist before initTitleBar, because each handled branch attaches it to
		// the list.
		adapter = new OrderListAdapter();
		initTitleBar();
		bindButtonListeners();
		findViewById(R.id.main_back).setOnClickListener(new MyOrderListBackClickListener(MyOrderListActivity.this));
	}
	
	private void initTitleBar()
	{
		TextView title = (TextView)findViewById(R.id.title_text);
		
		switch (mode) {
		// The five-tab strip stays visible with its first tab selected, which matches tabIndex 0,
		// so the first request is unfiltered.
		case 929:
			findViewById(R.id.activity_my_order_list_tabthree).setVisibility(View.GONE);

			listView.setAdapter(adapter);
			tabFive.setCurrentTab(0);
			title.setText("我的团租");
			
			loadOrders(1);
			break;
		case 930:
		// Both tab strips are hidden because loadOrders adds no filter for these modes.
		case 933:
			findViewById(R.id.activity_my_order_list_tabfive).setVisibility(View.GONE);
			findViewById(R.id.activity_my_order_list_tabthree).setVisibility(View.GONE);

			listView.setAdapter(adapter);

			
			title.setText("我的团购");
			loadOrders(1);
			break;
		case 931:
			findViewById(R.id.activity_my_order_list_tabthree).setVisibility(View.GONE);
			listView.setAdapter(adapter);
			tabFive.setCurrentTab(0);
			title.setText("我的特价铺");
			loadOrders(1);
			break;
		// Only the three-tab strip remains. The list is backed by the empty result of initDialogs,
		// and no request is sent.
		case 932:
			findViewById(R.id.activity_my_order_list_tabfive).setVisibility(View.GONE);
			
			activities = initDialogs();
			listView.setAdapter(adapter);
			tabThree.setCurrentTab(0);
			
			title.setText("我的活动");

			break;
		default:
			Toast.makeText(getBaseContext(), "参数有误", Toast.LENGTH_SHORT).show();
			finish();
			// Returning here skips the item click listener set below.
			return;
		}
		
		listView.setOnItemClickListener(new MyOrderListItemClickListener(MyOrderListActivity.this));
	}
	
	/**
	 * Every caller in this class passes page 1, so only the first pageSize rows are ever
	 * requested.
	 */
	private void loadOrders(int pageNumber)
	{
		Map<String,Object> params = new HashMap<>();
		params.put("pageNumber", pageNumber);
		params.put("pageSize", pageSize);
		String url = null;
		switch (mode) {
		
		case 929:

			url = "https://www.house.example/user_mobile/userOrder/rentOrderList.do";
			
			// filter by payment and comment state of the selected tab
			switch (tabIndex) {
			// Example: with tabIndex 2 the body becomes {pageNumber:1, pageSize:10,
			// params:{isPay:1, isCommented:0}}. With tabIndex 0 the "params" key is absent.
			case 1:
				Map<String,Object> map = new HashMap<>();
				map.put("isPay", 0);
				params.put("params", map);
				break;
			case 2:
				map = new HashMap<>();
				map.put("isPay", 1);
				map.put("isCommented", 0);
				params.put("params", map);
				break;
			case 3:
				map = new HashMap<>();
				map.put("isCommented", 1);
				params.put("params", map);
				break;
			case 4:
				map = new HashMap<>();
				// A negative isPay here pairs with the negative isPay branch of the status text in
				// getView.
				map.put("isPay", -1);
				params.put("params", map);
				break;
			default:
				break;
			}
			
			break;
		case 930:
		case 933:			
			url = "https://www.house.example/user_mobile/userOrder/buyOrderList.do";

			break;
		case 931:
			url = "https://www.house.example/user_mobile/userOrder/houseActivityOrderList.do";
			
			// Uses the same tab-to-filter mapping as mode 929.
			switch (tabIndex) {
			case 1:
				Map<String,Object> map = new HashMap<>();
				map.put("isPay", 0);
				params.put("params", map);
				break;
			case 2:
				map = new HashMap<>();
				map.put("isPay", 1);
				map.put("isCommented", 0);
				params.put("params", map);
				break;
			case 3:
				map = new HashMap<>();
				map.put("isCommented", 1);
				params.put("params", map);
				break;
			case 4:
				map = new HashMap<>();
				map.put("isPay", -1);
				params.put("params", map);
				break;
			default:
				break;
			}
			
			break;
		}
		
		// url stays null for any mode outside 929/930/931/933, including 932, although
		// initTitleBar never calls this method for 932.
		if(url == null){
			Toast.makeText(MyOrderListActivity.this, "参数错误", Toast.LENGTH_SHORT).show();
			finish();
		}else{
			MapRequest task2 = new MapRequest(url, params);
			task2.setListener(this);
			// Kind 2074 is the value onAdded switches on to route the reply.
			TaskEvent event2 = new TaskEvent(2074, task2);
			TaskQueue.getInstance().enqueue(event2);
			
		}
		
		


	}
	
	/**
	 * Returns a new empty list, so mode 932 shows zero rows.
	 */
	private List<ActivityEntity> initDialogs() {
		List<ActivityEntity> entities = new ArrayList<>();
		
		return entities;
	}
	
	private void bindButtonListeners() {
		
		// All five main tab buttons share one listener, which reads each button's tag as the tab
		// index.
		findViewById(R.id.bufferamol_btn0).setOnClickListener(mainTabListener);
		findViewById(R.id.bufferamol_btn1).setOnClickListener(mainTabListener);
		findViewById(R.id.bufferamol_btn2).setOnClickListener(mainTabListener);
		findViewById(R.id.bufferamol_btn3).setOnClickListener(mainTabListener);
		findViewById(R.id.bufferamol_btn4).setOnClickListener(mainTabListener);
		
		// Buttons 5–7 drive the three-tab strip used in mode 932.
		findViewById(R.id.bufferamol_btn5).setOnClickListener(subTabListener);
		findViewById(R.id.bufferamol_btn6).setOnClickListener(subTabListener);
		findViewById(R.id.bufferamol_btn7).setOnClickListener(subTabListener);
		
	}
	
	/**
	 * These field initializers run when the instance is constructed, before onCreate, so
	 * bindButtonListeners sees non-null listeners.
	 */
	private TabWidget tabFive, tabThree;
	private MainTabClickListener mainTabListener = new MainTabClickListener();
	
	private SubTabClickListener subTabListener = new SubTabClickListener();
	
	class MainTabClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// The tag must be a numeric string; a non-numeric tag throws NumberFormatException.
			int type = Integer.valueOf(v.getTag().toString());
			tabIndex = type;
			tabFive.setCurrentTab(tabIndex);
			
			loadOrders(1);
			if(mode == 929)
				rentOrders.clear();
			else if(mode == 931)
				cheapOrders.clear();
			
			// A fresh adapter makes the list inflate its rows again, so the tab-dependent button
			// setup in getView runs for the new tab.
			adapter = new OrderListAdapter();
			listView.setAdapter(adapter);
			
		}
	}

	class SubTabClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Unlike the main tabs, this only switches the tab and adapter and sends no request.
			tabIndex = Integer.valueOf(v.getTag().toString());
			tabThree.setCurrentTab(tabIndex);

			adapter = new OrderListAdapter();
			listView.setAdapter(adapter);
		}
	}
	
	class OrderListAdapter extends BaseAdapter
	{

		@Override
		public int getCount() {
			// Modes not listed fall through to activities, which is non-null only in mode 932.
			switch (mode) {
			case 929:
				return rentOrders.size();
				
			case 930:
			case 933:
				return customerOrders.size();
			case 931:
				return cheapOrders.size();
			}
			
			return activities.size();
		}

		@Override
		public Object getItem(int position) {
			
			switch (mode) {
			case 929:
				return rentOrders.get(position);
				
			case 930:
			case 933:
				return customerOrders.get(position);
			case 931:
				return cheapOrders.get(position);
			}
			
			return activities.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			switch (mode) {
			case 929:{
				
				// Setup inside this check runs only when a row is inflated, so the button text
				// depends on tabIndex at that moment. This is why tab changes swap the adapter.
				if(convertView==null){
					convertView = getLayoutInflater().inflate(R.layout.item_houselist_sinfo4, null);
					convertView.findViewById(R.id.item_houselist_sinfo_status).setVisibility(View.VISIBLE);
					convertView.findViewById(R.id.item_houselist_sinfo_price).setVisibility(View.GONE);
					convertView.findViewById(R.id.item_houselist_sinfo_preferential).setVisibility(View.GONE);
					convertView.findViewById(R.id.item_houselist_sinfo_price2ly).setVisibility(View.VISIBLE);
					
					switch (tabIndex) {
					case 0:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setText("收藏");
						break;
					case 1:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setText("去付款");
						break;
					case 2:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setText("去评价");
						break;
					case 3:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setText("收藏");
						break;
					case 4:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setVisibility(View.GONE);
						break;
					}
				}

				styleButton((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn));
				
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_title)).setText(rentOrders.get(position).getHouseName());
				List<UserRentOrderSpec> specs = rentOrders.get(position).getSpecs();
				// Builds the spec names with a trailing space each; specs "A" and "B" give "A B ".
				String specStr = "";
				for (int i = 0; i < specs.size(); i++) {
					UserRentOrderSpec userRentOrderSpec = specs.get(i);
					specStr += userRentOrderSpec.getModelName()+" ";
				}
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_area)).setText(specStr);
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_price2)).setText(rentOrders.get(position).getTotalPrice()+"");
				

				// Status text follows the sign of isPay: 0, negative, or positive. A positive
				// value is split further by isCommented.
				if(rentOrders.get(position).getIsPay() == 0){
					((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setText("待付款");
				}else if(rentOrders.get(position).getIsPay() < 0){
					((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setText("已退款");
				}else if(rentOrders.get(position).getIsPay() > 0){
					if(rentOrders.get(position).getIsCommented() == 0)
						((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setText("待评价");
					else
						((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setText("已评价");

				}
				break;
			}
			case 930:
			case 933:{
				if(convertView==null){
					convertView = getLayoutInflater().inflate(R.layout.item_houselist_sinfo4, null);
					convertView.findViewById(R.id.item_houselist_sinfo_preferential).setVisibility(View.GONE);
					convertView.findViewById(R.id.item_houselist_sinfo_status).setVisibility(View.VISIBLE);
					((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setTextColor(getResources().getColor(R.color.main_textcolor_secondely));
					Button button = (Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn);
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
					// Width and height come from the text size before the next line changes it; a
					// 30 px text gives a 90×30 px button. The params object is changed in place.
					params.width = (int) ( button.getTextSize() * 3);
					params.height = (int) (button.getTextSize());
					
					button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
					button.setText("已获取优惠");
				}
				
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_title)).setText(customerOrders.get(position).getHouseName());
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_area)).setText(customerOrders.get(position).getAddress());
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_price)).setText(customerOrders.get(position).getPerferentialContent());
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setText(AppUtil.formatDate(customerOrders.get(position).getAddTime()));
				
				break;
			}	
				
			case 931:{
				
				if(convertView==null){
					convertView = getLayoutInflater().inflate(R.layout.item_houselist_sinfo4, null);
					convertView.findViewById(R.id.item_houselist_sinfo_status).setVisibility(View.VISIBLE);
					convertView.findViewById(R.id.item_houselist_sinfo_price).setVisibility(View.GONE);
					convertView.findViewById(R.id.item_houselist_sinfo_preferential).setVisibility(View.GONE);
					convertView.findViewById(R.id.item_houselist_sinfo_price3ly).setVisibility(View.VISIBLE);
					
					switch (tabIndex) {
					case 0:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setText("收藏");
						break;
					case 1:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setText("去付款");
						break;
					case 2:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setText("去评价");
						break;
					case 3:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setText("收藏");
						break;
					case 4:
						((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn)).setVisibility(View.GONE);
						break;
					}
				}

				styleButton((Button)convertView.findViewById(R.id.item_houselist_sinfo_twobtn));
				
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_title)).setText(cheapOrders.get(position).getHouseName());
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_area)).setText(cheapOrders.get(position).getModelName());
				((TextView)convertView.findViewById(R.id.item_houselist_sinfo_price3)).setText(cheapOrders.get(position).getHousePrice() / 10000+"");
				

				if(cheapOrders.get(position).getIsPay() == 0){
					((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setText("待付款");
				}else if(cheapOrders.get(position).getIsPay() < 0){
					((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setText("已退款");
				}else if(cheapOrders.get(position).getIsPay() > 0){
					if(cheapOrders.get(position).getIsCommented() == 0)
						((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setText("待评价");
					else
						((TextView)convertView.findViewById(R.id.item_houselist_sinfo_status)).setText("已评价");

				}
				break;
			
			}
			case 932:{
				if(convertView==null){
					// Activity rows use a separate layout with their own view ids.
					convertView = getLayoutInflater().inflate(R.layout.item_activity, null);
				}

				((TextView)convertView.findViewById(R.id.item_activity_title)).setText(activities.get(position).getTitle());
				((TextView)convertView.findViewById(R.id.item_activity_time)).setText(activities.get(position).getDescription());
				((TextView)convertView.findViewById(R.id.item_activity_time)).setText(activities.get(position).getTime());
				((TextView)convertView.findViewById(R.id.item_activity_address)).setText(activities.get(position).getAddress());
				break;
			}
			}
			return convertView;
		}
		
		private void styleButton(Button button) {
		}
		
	}

	@Override
	public void onClick(View v) {

	}
	@Override
	public void onAdded(Task task) {

		// Logs every raw payload before routing.
		Log.i("ole", task.getPayload().toString());
		switch (task.getKind()) {
	
		case 2074:{ 
			if(mode == 929){
				handleRentOrders(tabIndex, task);
			}else if(mode == 931){
				handleCheapOrders(tabIndex, task);
			}else{
				// Covers the remaining request modes (930/933), whose replies are customer-order
				// lists.
				TypeToken<Response<List<MyOrderCustomerEntity>>> typeToken = new MyOrderCustomerListTypeToken(MyOrderListActivity.this);
				

				Response<List<MyOrderCustomerEntity>> res = new Gson().fromJson(task.getPayload().toString(), typeToken.getType());

				// -2: not logged in
				if(res.status == -2){
					runOnUiThread(new MyOrderListLoginToastRunnable((MyOrderListActivity)MyOrderListActivity.this));
					finish();
					// After finish, break skips storing the list and the refresh.
					break;
				}
				// A null data field becomes an empty list, so getCount never sees null for these
				// modes.
				customerOrders = res.data != null ? res.data : new ArrayList<MyOrderCustomerEntity>();

				runOnUiThread(new MyOrderListRefreshRunnable((MyOrderListActivity)MyOrderListActivity.this));
			
				// An empty result also triggers the empty-list runnable after the refresh.
				if((customerOrders==null) || (customerOrders.size() < 1))
					runOnUiThread(new MyOrderListEmptyRunnable((MyOrderListActivity)MyOrderListActivity.this));

			}
			
			break;
		}
		
		}

	}

	private void handleCheapOrders(int type, Task task) {
		
		Log.i("response_cheaporder", task.getPayload().toString());
		TypeToken<Response<List<UserCheapOrder>>> typeToken = new MyOrderListCheapOrderTypeToken(MyOrderListActivity.this);
		
		Response<List<UserCheapOrder>> res = new Gson().fromJson(task.getPayload().toString(), typeToken.getType());

		if(res.status == -2){
			runOnUiThread(new MyOrderListLoginPromptRunnable((MyOrderListActivity)MyOrderListActivity.this));
			finish();
		}
		
		// A reply without data leaves the previous cheapOrders list unchanged.
		if(res.data != null){
			cheapOrders = res.data;
			runOnUiThread(new MyOrderListSetAdapterRunnable2((MyOrderListActivity)MyOrderListActivity.this));
			if(cheapOrders==null || cheapOrders.size() < 1)
				runOnUiThread(new MyOrderListNoDataRunnable((MyOrderListActivity)MyOrderListActivity.this));
		}
	}

	private void handleRentOrders(int type, Task task) {
		Log.i("response_rentorder", task.getPayload().toString());
		TypeToken<Response<List<UserRentOrder>>> typeToken = new MyOrderListTypeToken(MyOrderListActivity.this);
		
		Response<List<UserRentOrder>> res = new Gson().fromJson(task.getPayload().toString(), typeToken.getType());

		if(res.status == -2){
			runOnUiThread(new MyOrderListNotLoginToastRunnable((MyOrderListActivity)MyOrderListActivity.this));
			finish();
		}
		
		// A reply without data leaves the previous rentOrders list unchanged.
		if(res.data != null){
			rentOrders = res.data;
			runOnUiThread(new MyOrderListSetAdapterRunnable((MyOrderListActivity)MyOrderListActivity.this));
			if(rentOrders==null || rentOrders.size() < 1)
				runOnUiThread(new MyOrderListEmptyToastRunnable((MyOrderListActivity)MyOrderListActivity.this));
		}
	}

	@Override
	public void onRemoved(Task task) {

	}

}
