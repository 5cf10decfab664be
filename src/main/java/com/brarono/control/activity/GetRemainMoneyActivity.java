/*
 * Inflates a fixed layout and passes clicks on one view in it to a listener built with this
 * activity.
 */
package com.brarono.control.activity;

import android.os.Bundle;

import jofly.sdd.personal.R;

public class GetRemainMoneyActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_get_remain_money);

		findViewById(R.id.activity_get_remain_money_authentication).setOnClickListener(
				new GetRemainMoneyCloseListener(this));
	}
}
