/*
 * Page listener for the image pager. Each selected page index is logged and passed to
 * updateIndexText; scroll progress and scroll state changes are ignored.
 */
package com.brarono.control.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

    class JoinPicShowImagePageListener implements ViewPager.OnPageChangeListener{
        public JoinPicShowImagePageListener(JoinPicShowActivity activity) {
            this.activity=activity;
        }

        final JoinPicShowActivity activity;

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            Log.d("PicShowActivity", "pagerImage tabs arg0 =====" + i);
            activity.updateIndexText(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
