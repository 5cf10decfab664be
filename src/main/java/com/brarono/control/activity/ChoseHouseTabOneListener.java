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
		activity.tabOneLayout.setVisibility(View.VISIBLE);
		activity.tabTwoLayout.setVisibility(View.GONE);
		// tabType is a string, "1" for this tab; it changes together with the visibility.
		activity.tabType = "1";
	}

}
