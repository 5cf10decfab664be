/*
 * Pager listener for the shop-type screen's tag pages: only page selection matters, and the scroll
 * callbacks are ignored.
 */
package com.brarono.control.activity;

import android.support.v4.view.ViewPager;

/**
 * Marks the dot of the page shown.
 */
class ShopTypePageChangeListener implements ViewPager.OnPageChangeListener {

    final ShopTypeListActivity activity;

    ShopTypePageChangeListener(ShopTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Each dot is set from its own test, so exactly one is lit for page 0 or 1, and neither is
        // lit for any later page.
        activity.dot1.setSelected(position == 0);
        activity.dot2.setSelected(position == 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
