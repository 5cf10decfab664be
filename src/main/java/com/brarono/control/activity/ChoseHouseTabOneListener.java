/*
 * Click listener for the first payment tab: shows alipayImage, hides wechatImage and sets payType
 * to "1", so only one image is visible.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * Tab1选项卡的点击事件
 */
class ChoseHouseTabOneListener implements View.OnClickListener {

	final ChoseHouseActivity4 activity;
	
	ChoseHouseTabOneListener(ChoseHouseActivity4 activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.alipayImage.setVisibility(View.VISIBLE);
		activity.wechatImage.setVisibility(View.GONE);
		activity.payType = "1";
	}

}
