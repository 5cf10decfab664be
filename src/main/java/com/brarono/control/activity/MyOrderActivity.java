/*
 * Order hub screen: the four order entries share one click handler, which turns the tapped view's
 * id into a mode number and starts MyOrderListActivity with it. The list screen alone decides what
 * each mode loads. The back button is wired to its own listener class instead of onClick.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jofly.sdd.personal.R;

/**
 * 我的订单：每种订单一个入口，打开 MyOrderListActivity 的对应 mode
 * （929 团租、930 团购、931 特价铺、932 活动）。
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);

		findViewById(R.id.main_back).setOnClickListener(new MyOrderBackClickListener(this));
		findViewById(R.id.activity_my_order_rent).setOnClickListener(this);
		findViewById(R.id.activity_my_order_buy).setOnClickListener(this);
		findViewById(R.id.activity_my_order_cheap).setOnClickListener(this);
		findViewById(R.id.activity_my_order_activity).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int mode;
		switch (v.getId()) {
		case R.id.activity_my_order_rent:
			mode = 929;
			break;
		case R.id.activity_my_order_buy:
			mode = 930;
			break;
		case R.id.activity_my_order_cheap:
			mode = 931;
			break;
		case R.id.activity_my_order_activity:
			mode = 932;
			break;
		// A click from any other view starts nothing, so the list screen is never opened without a
		// mode.
		default:
			return;
		}
		Intent intent = new Intent(this, MyOrderListActivity.class);
		// The mode travels as an int extra under "mode"; tapping the buy entry, for example, sends
		// 930.
		intent.putExtra("mode", mode);
		startActivity(intent);
	}
}
