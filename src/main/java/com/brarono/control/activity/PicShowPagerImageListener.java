/*
 * Follows page changes of the image ViewPager in PicShowNewActivity. Only page selection acts, by
 * logging the new index and passing it to updateTextShow; the scroll callbacks are empty.
 */
package com.brarono.control.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * 
 * @category 图集图片查看翻页监听器
 *
 */

class PicShowPagerImageListener implements ViewPager.OnPageChangeListener {

	/**
	 * 属主
	 */
	final PicShowNewActivity activity;
	
	PicShowPagerImageListener(PicShowNewActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		Log.d("PicShowActivity", "pagerImage tabs arg0 =====" + position);
		// position is the zero-based index of the page that has just become selected.
		activity.updateTextShow(position);
	}

}
