/*
 * Switches the brand grid to its main tab. On click it loads the activity's main items into the
 * grid, refreshes the adapter, and moves the red underline from the brand tab to the main tab.
 */
package com.brarono.control.activity;

import android.graphics.Color;
import android.view.View;

import jofly.sdd.personal.R;

class AllMainBrandTabClickListener2 implements View.OnClickListener
{
	final AllMainBrandActivity activity;
	AllMainBrandTabClickListener2(AllMainBrandActivity a_)
	{
		activity=a_;
	}
	@Override
	public void onClick(View v)
	{
		activity.setGridItems(activity.mainItems);
		// 更新返回的数据
		activity.gridAdapter.notifyDataSetChanged();
		// 设置选中下面的一条横线
		activity.findViewById(R.id.activity_pic_show_all_gridView_tabs_main).setBackgroundResource(R.drawable.line_red_9);
		// The brand tab's underline is replaced by a plain white background, so only the main tab
		// looks selected.
		activity.findViewById(R.id.activity_pic_show_all_gridView_tabs_brand).setBackgroundColor(Color.WHITE);
	}
}
