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
	
	/**
	 * Selecting tab page n scrolls to group n, so tab indices and group indices must match.
	 */
	@Override
	public void onPageSelected(int arg0) {
		Log.d("PicShowActivity", "tabs1 arg0 =====" + arg0);
		activity.scrollToGroup(arg0);
	}

	/**
	 * Scroll callbacks only log and change no state.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		Log.d("PicShowActivity", "tabs2 arg0 =====" + arg0 + " arg1=" + arg1
				+ " arg2=" + arg2);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		Log.d("PicShowActivity", "tabs3 arg0 =====" + arg0);
	}

}
