/*
 * Click listener for the brand tab: reloads the grid data for the activity's current selectedTab,
 * refreshes the grid, and swaps the two tab backgrounds.
 */
package com.brarono.control.activity;

import android.graphics.Color;
import android.view.View;

import jofly.sdd.personal.R;

/**
 * 切换标签的点击事件监听
 */
class AllMainBrandTabClickListener implements View.OnClickListener {

	final AllMainBrandActivity activity;

	AllMainBrandTabClickListener(AllMainBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重新加载数据
		activity.loadAdapterData(activity.selectedTab);
		// Notify only after loadAdapterData, so the grid redraws from the reloaded data;
		// selectedTab itself is not changed here.
		activity.gridAdapter.notifyDataSetChanged();
		activity.findViewById(R.id.activity_pic_show_all_gridView_tabs_brand).setBackgroundResource(R.drawable.line_red_9);
		activity.findViewById(R.id.activity_pic_show_all_gridView_tabs_main).setBackgroundColor(Color.WHITE);
	}

}
