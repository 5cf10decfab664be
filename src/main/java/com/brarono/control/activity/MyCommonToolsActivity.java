/*
 * Menu of four tools, where each tap starts another screen. The browsing records reuse the shared
 * tools screen, chosen by a key extra.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jofly.sdd.personal.R;

/**
 * 常用工具: the loan calculator, the quick house-price search, the browsed-house records (the
 * tools page with key 341) and the recommended apps.
 */
public class MyCommonToolsActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_common_tools);
		findViewById(R.id.activity_my_common_tools_back_btn).setOnClickListener(
				new MyCommonToolsBackClickListener(this));
		// All four entries share this activity as their listener; onClick tells them apart by view
		// id.
		findViewById(R.id.activity_my_common_tools_calculator).setOnClickListener(this);
		findViewById(R.id.activity_my_common_tools_price_search).setOnClickListener(this);
		findViewById(R.id.activity_my_common_tools_browse_record).setOnClickListener(this);
		findViewById(R.id.activity_my_common_tools_recommend_app).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_my_common_tools_calculator:
			startActivity(new Intent(this, CalculatorActivity.class));
			break;
		case R.id.activity_my_common_tools_price_search:
			startActivity(new Intent(this, QuickSearchHouseActivity.class));
			break;
		case R.id.activity_my_common_tools_browse_record:
			Intent record = new Intent(this, ToolsChildActivity.class);
			// The key extra picks what ToolsChildActivity shows.
			record.putExtra("key", 341);
			startActivity(record);
			break;
		case R.id.activity_my_common_tools_recommend_app:
			startActivity(new Intent(this, RecommendAppActivity.class));
			break;
		}
	}
}
