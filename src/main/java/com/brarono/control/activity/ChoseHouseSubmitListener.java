/*
 * Click listener that hands the submit tap straight to ChoseHouseActivity4.createOrder, with no
 * checks of its own.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 提交订单点击事件监听
 */
class ChoseHouseSubmitListener implements View.OnClickListener {

	final ChoseHouseActivity4 activity;
	
	ChoseHouseSubmitListener(ChoseHouseActivity4 activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 提交订单
		activity.createOrder();
	}

}
