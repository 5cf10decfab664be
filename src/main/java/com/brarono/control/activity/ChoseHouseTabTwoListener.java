/*
 * Click listener for the second payment tab: shows wechatImage, hides alipayImage and sets payType
 * to "2", mirroring the first tab.
 */
package com.brarono.control.activity;

import android.view.View;

/**
 * 第二选项卡的点击事件
 */
class ChoseHouseTabTwoListener implements View.OnClickListener {

	final ChoseHouseActivity4 activity;
	
	ChoseHouseTabTwoListener(ChoseHouseActivity4 activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.alipayImage.setVisibility(View.GONE);
		activity.wechatImage.setVisibility(View.VISIBLE);
		activity.payType = "2";
	}

}
