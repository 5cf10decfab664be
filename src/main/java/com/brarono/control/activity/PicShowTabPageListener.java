/*
 * Tracks the tab ViewPager of PicShowNewActivity. Selecting a page scrolls the owner to the
 * matching group via scrollToGroup, and the scroll callbacks only log their arguments.
 */
package com.brarono.control.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * 
 * @category 图集列表标签页监听器
 *
 */

class PicShowTabPageListener implements ViewPager.OnPageChangeListener {

	/**
	 * 属主
	 */
	final PicShowNewActivity activity;
	
	PicShowTabPageListener(PicShowNewActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		Log.d("PicShowActivity", "tabs1 arg0 =====" + position);
		// The page index is used directly as the group index, so tab pages and groups must line up
		// one to one.
		activity.scrollToGroup(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		Log.d("PicShowActivity", "tabs2 arg0 =====" + position + " arg1=" + positionOffset
				+ " arg2=" + positionOffsetPixels);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		Log.d("PicShowActivity", "tabs3 arg0 =====" + state);
	}

}
