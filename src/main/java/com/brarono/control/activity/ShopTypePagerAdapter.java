/*
 * Pager adapter that uses the activity's prebuilt page views as their own keys, so no separate key
 * objects are kept.
 */
package com.brarono.control.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the activity's tag pages, in the order of pageViews.
 */
class ShopTypePagerAdapter extends PagerAdapter {

    final ShopTypeListActivity activity;

    ShopTypePagerAdapter(ShopTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The prebuilt view is added, not inflated. destroyItem removes it again, so the same view
        // has no parent when it is added the next time.
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
