/*
 * Shows the result of a quick house-price search passed in the "quick" intent extra. onCreate
 * reads that result and its similar-houses list before building views, because initTitleBar and
 * the adapter read both fields. Prices are written into text views, with total and first payment
 * divided by 10000. Month-over-month and year-over-year changes are shown as a colored arrow plus
 * a percentage. The similar houses fill a list view through an inner adapter that delegates each
 * row to a shared binding helper.
 */
package com.brarono.control.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.QuickSearchResult;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.HouseItemViews;

import java.util.List;

import jofly.sdd.personal.R;

/**
 * 搜索结果返回的页面
 */
public class SearchResultActivity extends BaseActivity {
	private QuickSearchResult quickResult;
	List<HouseEntity> similarHouses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchresult);
		findViewById(R.id.main_back).setOnClickListener(
				new FinishSearchResultListener(this));
		// The extra must be present; the next line calls a method on it straight away.
		quickResult = (QuickSearchResult) getIntent().getSerializableExtra("quick");
		similarHouses = quickResult.getSimilarsList();
		initTitleBar();
		ScrollView scrollView = (ScrollView) findViewById(R.id.buffer_scroll);
		scrollView.smoothScrollBy(0, 0);
	}
	
	private void initTitleBar() {
		ListView listView = (ListView) findViewById(R.id.asr_list);
		listView.setAdapter(new SimilarHouseAdapter());
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setText(quickResult.getHouseName());
		TextView totalTextView = (TextView) findViewById(R.id.asr_allprice);
		// The totals are divided by 10000 so they read in 万, ten thousand yuan. A total of 1500000
		// shows as 150, and only the first-payment line appends the 万 unit.
		totalTextView.setText(quickResult.getTotalPrice() / 10000 + "");
		TextView firstPayView = (TextView) findViewById(R.id.asr_firstprice);
		firstPayView.setText(quickResult.getFirstPay() / 10000 + "万");
		TextView avgPriceView = (TextView) findViewById(R.id.asr_meterprice);
		avgPriceView.setText(quickResult.getAvgPrice()+"元/平米");
		TextView monthPrice = (TextView) findViewById(R.id.asr_monthprice);
		monthPrice.setText(quickResult.getMonthPay() + "元");
		TextView averagePrice = (TextView) findViewById(R.id.textView6);
		averagePrice.setText("楼房均价 " + quickResult.getAvgPrice()+"元/平米");
		// A positive change shows red with an up arrow. Zero or negative shows green with a down
		// arrow. The magnitude is kept to two decimals, so -1.234 becomes "↓1.23%" and 0 becomes
		// "↓0.00%".
		if (quickResult.getForeMonth() > 0) {
			((TextView) findViewById(R.id.textView1)).setTextColor(Color.RED);
			((TextView) findViewById(R.id.textView1)).setText("↑"
					+ String.format("%.2f",
							Math.abs(quickResult.getForeMonth())) + "%");
		} else {
			((TextView) findViewById(R.id.textView1)).setTextColor(Color.GREEN);
			((TextView) findViewById(R.id.textView1)).setText("↓"
					+ String.format("%.2f",
							Math.abs(quickResult.getForeMonth())) + "%");
		}
		// The yearly change follows the same rule as the monthly one.
		if (quickResult.getForeYear() > 0) {
			((TextView) findViewById(R.id.textView3)).setTextColor(Color.RED);
			((TextView) findViewById(R.id.textView3)).setText("↑"
					+ String.format("%.2f",
							Math.abs(quickResult.getForeYear())) + "%");
		} else {
			((TextView) findViewById(R.id.textView3)).setTextColor(Color.GREEN);
			((TextView) findViewById(R.id.textView3)).setText("↓"
					+ String.format("%.2f",
							Math.abs(quickResult.getForeYear())) + "%");
		}
		TextView address = (TextView) findViewById(R.id.asr_address);
		address.setText("所在区域：" + quickResult.getAddress());
		TextView appearTime = (TextView) findViewById(R.id.asr_buildtime);
		// The build time is formatted by the app's date helper before the label is added.
		appearTime.setText("建筑年代："+AppUtil.formatDate(quickResult.getBuildingStartTime()));
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	/**
	 * Rows come from the similar-houses list read in onCreate. Each row id is 0, and view reuse is
	 * left to the binding helper, which receives the recycled view.
	 */
	class SimilarHouseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return similarHouses.size();
		}

		@Override
		public Object getItem(int position) {
			return similarHouses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The helper gets the application context and the app's default image loader to bind
			// the row.
			convertView = HouseItemViews.bindHouseInvestItem(convertView,
					similarHouses.get(position), getApplicationContext(),
					SddApplication.getImageLoader());
			return convertView;
		}
	}
}
