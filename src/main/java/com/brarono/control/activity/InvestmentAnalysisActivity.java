/*
 * Displays the investment figures of a ShopItem passed as "item". Without the item it toasts 没有数据
 * and finishes. Otherwise initTitleBar binds the views, attaches a close listener to the back
 * button and writes each figure with its unit.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.ShopItem;

import jofly.sdd.personal.R;

public class InvestmentAnalysisActivity extends BaseLoadingActivity {
	
	private ShopItem shopItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investment_analysis);
		shopItem = (ShopItem) getIntent().getSerializableExtra("item");

		// finish does not stop onCreate, so the else branch keeps initTitleBar from dereferencing
		// a null item.
		if (shopItem == null) {
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			initTitleBar();
		}
		
	}
	
	private void initTitleBar() {
		TextView brandNameText = (TextView) findViewById(R.id.activity_investment_analysis_brand_name);
		TextView storeNameText = (TextView) findViewById(R.id.activity_investment_analysis_store_name);
		TextView totalMoneyText = (TextView) findViewById(R.id.activity_investment_analysis_total_money);
		TextView cycleTimeText = (TextView) findViewById(R.id.activity_investment_analysis_cycle_time);
		TextView getMoneyTimeText = (TextView) findViewById(R.id.activity_investment_analysis_get_money_time);
		TextView areaText = (TextView) findViewById(R.id.activity_investment_analysis_area);
		TextView passengerFlowText = (TextView) findViewById(R.id.activity_investment_analysis_passenger_flow_volume);
		TextView avgConsumeText = (TextView) findViewById(R.id.activity_investment_analysis_avg_consume);
		TextView getTotalMoneyText = (TextView) findViewById(R.id.activity_investment_analysis_get_total_money);
		findViewById(R.id.main_back).setOnClickListener(new InvestmentCloseClickListener(this));

		brandNameText.setText(shopItem.getBrandName());
		storeNameText.setText(shopItem.getStoreName());
		// Each value is joined with its unit. For example, a total of 50 shows "50万" and an
		// operating cycle of 30 shows "30天". A getter that returns a null object shows as "null"
		// before the unit.
		totalMoneyText.setText(shopItem.getTotalInvestmentAmount() + "万");
		cycleTimeText.setText(shopItem.getOperatingCycle() + "天");
		getMoneyTimeText.setText(shopItem.getProfitCycle() + "天");
		areaText.setText(shopItem.getBusinessArea() + "㎡");
		passengerFlowText.setText(shopItem.getTraffic() + "人/天");
		avgConsumeText.setText(shopItem.getAverageConsumption() + "元/人");
		getTotalMoneyText.setText(shopItem.getQuarterRevenues() + "万");
	}
}
