/*
 * Shows brand matches: the header shows the area, category and address labels from the intent, and
 * the raw JSON extra is parsed into HouseConsultant rows listed by ResultAdapter. parseResults is
 * the single data path. It runs once from initTitleBar with the intent JSON and again from onAdded
 * with each task payload, appending to consultants without clearing it. An empty-state text
 * appears when the response has no rows, a status other than 1 or -2, or invalid JSON.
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

import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindBrandResultActivity extends BaseActivity implements ItemListener {

	private final int maxCount = 100;
	List<HouseConsultant> consultants;
	private ListView resultList;
	/**
	 * Kept so the adapter can inflate rows with LayoutInflater.from(context).
	 */
	private Context context;
	private ResultAdapter adapter;
	private TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_brand_result);
		context = this;
		initTitleBar();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initTitleBar() {
		// These four extras are put by FindBrandActivity.openResultPage, where json is the whole
		// server response.
		String area = getIntent().getStringExtra("area");
		String type = getIntent().getStringExtra("type");
		String address  = getIntent().getStringExtra("address");
		String json = getIntent().getStringExtra("json");
		
		((TextView)findViewById(R.id.activity_find_brand_result_area)).setText(area);
		((TextView)findViewById(R.id.activity_find_brand_result_catogry)).setText(type);
		((TextView)findViewById(R.id.activity_find_brand_result_address)).setText(address);
		
		/**
		 * 返回键
		 */
		findViewById(R.id.main_back).setOnClickListener(new FindBrandResultBackListener(this));
		
		emptyView = (TextView) findViewById(R.id.activity_my_join_list_no_data);
		resultList = (ListView) findViewById(R.id.activity_my_join_list_lv);
		consultants = new ArrayList<HouseConsultant>();
		resultList.setOnItemClickListener(new FindBrandResultItemClickListener(this));
		// Parsing runs last, so emptyView, resultList and consultants already exist when it uses
		// them.
		parseResults(json);
		
	}

	private void parseResults(String json) {
		Log.d("MyJoinListActivity", "json===" + json);
		JSONObject object;
		try {
			object = new JSONObject(json);
			final int status = object.getInt("status");
			// Status -2 changes nothing: neither the list nor the empty view is touched.
			if (status == -2) {// 未登录或Session过期时不做处理
			} else if (status == 1) {
				JSONArray array = object.getJSONArray("data");
				int len = array.length();
				for (int i = 0; i < len; i++) {
					HouseConsultant consultant = new HouseConsultant();
					JSONObject obj = array.getJSONObject(i);
					// Each key is read with a strict getter, so one missing or mistyped field
					// raises JSONException and lands in the catch below, which shows the empty
					// view.
					consultant.setBrandId(obj.getLong("brandId"));
					consultant.setBrandName(obj.getString("brandName"));
					consultant.setIcon(obj.getString("icon"));
					consultant.setAddress(obj.getString("address"));
					consultant.setUserId(obj.getLong("chatUserId"));
					consultant.setRealName(obj.getString("realName"));
					consultant.setPhone(obj.getString("phone"));
					consultant.setStoreAmount(obj.getInt("storeAmount"));
					consultant.setInvestmentAmountCategoryName(obj.getString("investmentAmountCategoryName"));
					consultant.setIndustryCategoryName(obj.getString("industryCategoryName"));
					consultant.setDefaultImage(obj.getString("defaultImage"));
					
					consultants.add(consultant);
				}
				// The adapter is created on the first successful parse and only notified
				// afterwards, since it reads consultants directly.
				if (adapter == null) {
					adapter = new ResultAdapter();
					resultList.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				
				if(consultants.size() > 0){
					emptyView.setVisibility(View.GONE);
				}else{
					emptyView.setVisibility(View.VISIBLE);
				}
			}else{
				emptyView.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAdded(Task task) {
		// A later task result goes through the same parsing and is added after the rows already
		// listed.
		showLoadingDialog(false);
		parseResults(task.getPayload().toString());
	}

	@Override
	public void onRemoved(Task task) {

	}
	
	public class ResultAdapter extends BaseAdapter {
		
		/**
		 * Private constructor: only the enclosing activity creates the adapter.
		 */
		private ResultAdapter(){
		}

		@Override
		public int getCount() {
			return consultants.size();
		}

		@Override
		public Object getItem(int item) {
			// Returns the position, not the consultant.
			return item;
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(int index, View view, ViewGroup parent) {
			// Inflates item_shop2 only when no recycled view is given; every field is rebound on
			// each call.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_shop2, null);
			}
			HouseConsultant datas =  consultants.get(index);
			CubeImageView imageImg = (CubeImageView)view.findViewById(R.id.item_houselist_sinfo_img);
			TextView titleText = (TextView)view.findViewById(R.id.is2_title);
			TextView moneyText = (TextView)view.findViewById(R.id.is2_money);
			TextView typeText = (TextView)view.findViewById(R.id.is2_type);
			TextView countText = (TextView)view.findViewById(R.id.is2_count);
			
			// Loads the brand's default image through the application's shared image loader.
			imageImg.loadImage(SddApplication.getImageLoader(), datas.getDefaultImage());
			titleText.setText(datas.getBrandName());
			moneyText.setText("投资额度："+ datas.getInvestmentAmountCategoryName());
			typeText.setText("所属行业："+ datas.getIndustryCategoryName());
			countText.setText("门店数量："+ datas.getStoreAmount());
			
			return view;
		}

	}
}
