/*
 * Click listener that finishes the BrandGetCouponsResultActivity passed to its constructor,
 * closing that screen.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 结束当前Activity的点击事件监听
 */
class BrandGetCouponsResultFinishListener implements View.OnClickListener {

	final BrandGetCouponsResultActivity activity;

	BrandGetCouponsResultFinishListener(BrandGetCouponsResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
