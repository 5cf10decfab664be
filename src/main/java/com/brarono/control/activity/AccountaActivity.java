package com.brarono.control.activity;

import android.os.Bundle;
import android.view.View;

import jofly.sdd.personal.R;

/**
 * 账户流水: the wallet's income and payment records, opened from the wallet page. Like the
 * wallet's other pages it only shows its page; back closes it.
 */
public class AccountaActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accounta);
		findViewById(R.id.activity_accounta_back_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
