/*
 * Shows the user's brand discount coupons in a list with three filter tabs, fetching each list
 * from the server through the shared TaskQueue. A tab click calls loadCoupons, which marks that
 * tab selected and enqueues a kind-18 MapRequest whose nested params carry the tab number as
 * "type". This activity is the request's listener, so onAdded parses the reply into the coupons
 * field and tells CouponAdapter to redraw. The adapter reads coupons on every call, so replacing
 * that field and calling notifyDataSetChanged is what refreshes the rows.
 */
package com.brarono.control.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.BrandPreferEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyCouponActivity extends BaseActivity implements
		View.OnClickListener, ItemListener {
	/**
	 * Reads the coupons field at call time rather than keeping its own copy, so it follows
	 * whichever list onAdded last assigned.
	 */
	CouponAdapter adapter = new CouponAdapter();

	ListView listView;

	/**
	 * Tab number from the last loadCoupons call; it picks which request loadCoupons builds.
	 */
	private int currentType = 1;
	/**
	 * Starts empty, so the adapter reports zero rows until the first reply arrives.
	 */
	List<BrandPreferEntity> coupons = new ArrayList<BrandPreferEntity>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_mycoupon);
		initTitleBar();

		// initTitleBar has already run loadCoupons(1), which enqueues this same type-1 request
		// with the loading dialog; this block enqueues a second one without the dialog.
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("type", 1);
		params.put("params", param);
		MapRequest mapReq = new MapRequest(
				"http://www.property.example/user_mobile/brandDiscountCoupons/userDiscountCoupons.do", params);
		mapReq.setListener(this);
		TaskEvent task = new TaskEvent(18, mapReq);
		TaskQueue.getInstance().enqueue(task);
	}

	private void initTitleBar() {
		listView = (ListView) findViewById(R.id.amc_list);
		this.findViewById(R.id.main_back).setOnClickListener(this);
		this.findViewById(R.id.amc_first).setOnClickListener(this);
		this.findViewById(R.id.amc_second).setOnClickListener(this);
		this.findViewById(R.id.amc_third).setOnClickListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyCouponItemClickListener(this));
		loadCoupons(1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			this.finish();
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			break;
		// Each tab maps to the type number sent to the server: first 1, second 2, third 3.
		case R.id.amc_first:
			this.loadCoupons(1);
			break;
		case R.id.amc_second:
			this.loadCoupons(2);
			break;
		case R.id.amc_third:
			this.loadCoupons(3);
			break;
		}
	}

	class CouponAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return coupons.size();
		}

		@Override
		public Object getItem(int position) {
			return coupons.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so item ids cannot tell rows apart.
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when one is offered; every field below is set on each call, so
			// nothing from an earlier coupon stays visible.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_couponlist, null);
			}

			if (coupons.get(position).getIsUsed() == 0) {
				convertView.findViewById(R.id.icol_used_img).setVisibility(
						View.GONE);
			} else {
				convertView.findViewById(R.id.icol_used_img).setVisibility(
						View.VISIBLE);
				((ImageView) convertView.findViewById(R.id.icol_used_img))
						.setImageResource(R.drawable.icon_used);
			}
			// Resets the header to blue on each bind, because a recycled row may still carry the
			// grey set below for an expired coupon.
			convertView.findViewById(R.id.icol_buffertitle)
					.setBackgroundColor(
							getResources().getColor(R.color.normal_blue));

			// the end time is given in seconds
			if (coupons.get(position).getEndTime() < System.currentTimeMillis() / 1000) {
				((ImageView) convertView.findViewById(R.id.icol_used_img))
						.setImageResource(R.drawable.icon_overdue);
				// Expiry overrides the used badge: with an end time of 1000 seconds and a clock of
				// 2,000,000 ms (2000 s), 1000 < 2000, so the overdue icon shows and the header
				// turns grey even for a used coupon.
				convertView.findViewById(R.id.icol_used_img).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.icol_buffertitle)
						.setBackgroundColor(Color.rgb(165, 164, 169));
			}

			((CubeImageView) convertView.findViewById(R.id.icol_img))
					.loadImage(
							SddApplication.getImageLoader(),
							coupons.get(position).getBrandLogo());

			((TextView) convertView.findViewById(R.id.icol_name))
					.setText(coupons.get(position).getBrandName());
			// A null discount becomes an empty string, so the length check below cannot fail on
			// it.
			String discount = "";
			if(coupons.get(position).getDiscount() != null) {
				discount = coupons.get(position).getDiscount();
			}
			// Keeps at most the first three characters: "8.55" shows as "8.5", while "9" stays as
			// is.
			if(discount.length() > 3) {
				discount = discount.substring(0, 3);
			}
			((TextView) convertView.findViewById(R.id.icol_discount))
					.setText(discount);

			((TextView) convertView.findViewById(R.id.icol_time))
					.setText("有效期至"
							+ AppUtil.formatDate(coupons.get(position).getEndTime()));
			return convertView;
		}
	}

	/**
	 * Records the tab and updates which of the three tab views is selected. It then enqueues a
	 * kind-18 request with {"params": {"type": type}} and shows the loading dialog; the three
	 * branches differ only in that value. A type other than 1, 2 or 3 still overwrites currentType
	 * but changes no tab and sends nothing.
	 */
	private void loadCoupons(int type) {
		currentType = type;
		switch (type) {
		case 1:
			this.findViewById(R.id.amc_first).setSelected(true);
			this.findViewById(R.id.amc_second).setSelected(false);
			this.findViewById(R.id.amc_third).setSelected(false);
			break;
		case 2:
			this.findViewById(R.id.amc_first).setSelected(false);
			this.findViewById(R.id.amc_second).setSelected(true);
			this.findViewById(R.id.amc_third).setSelected(false);
			break;
		case 3:
			this.findViewById(R.id.amc_first).setSelected(false);
			this.findViewById(R.id.amc_second).setSelected(false);
			this.findViewById(R.id.amc_third).setSelected(true);
			break;
		}
		if (currentType == 1) {
			Map<String, Object> params = new HashMap<String, Object>();
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("type", 1);
			params.put("params", param);
			MapRequest mapReq = new MapRequest("http://www.property.example/user_mobile/brandDiscountCoupons/userDiscountCoupons.do",
					params);
			mapReq.setListener(this);
			TaskEvent task = new TaskEvent(18, mapReq);
			TaskQueue.getInstance().enqueue(task);
			this.showSloadingDialog(true);
		} else if (currentType == 2) {
			Map<String, Object> params = new HashMap<String, Object>();
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("type", 2);
			params.put("params", param);
			MapRequest mapReq = new MapRequest("http://www.property.example/user_mobile/brandDiscountCoupons/userDiscountCoupons.do",
					params);
			mapReq.setListener(this);
			TaskEvent task = new TaskEvent(18, mapReq);
			TaskQueue.getInstance().enqueue(task);
			this.showSloadingDialog(true);
		} else if (currentType == 3) {
			Map<String, Object> params = new HashMap<String, Object>();
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("type", 3);
			params.put("params", param);
			MapRequest mapReq = new MapRequest("http://www.property.example/user_mobile/brandDiscountCoupons/userDiscountCoupons.do",
					params);
			mapReq.setListener(this);
			TaskEvent task = new TaskEvent(18, mapReq);
			TaskQueue.getInstance().enqueue(task);
			this.showSloadingDialog(true);
		}
	}

	@Override
	public void onAdded(Task task) {
		// The dialog is hidden before the kind check, so any finished task dismisses it.
		this.showSloadingDialog(false);
		Log.i("coupon", task.getPayload().toString());
		switch (task.getKind()) {
		case 18:
			Type type = new TypeToken<Response<List<BrandPreferEntity>>>() {
			}.getType();
			Response<List<BrandPreferEntity>> couponEntityResponse = new Gson()
					.fromJson(task.getPayload().toString(), type);
			// The reply is not compared with currentType, so after fast tab switches the last
			// reply to arrive fills the list. A missing data field empties the list instead of
			// leaving the previous tab's coupons.
			if (couponEntityResponse.data != null) {
				coupons = couponEntityResponse.data;
			} else {
				coupons.clear();
			}
			// The adapter refresh is posted to the UI thread, where view updates must happen.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
	}
}
