/*
 * Page listener for the section pager. It logs every scroll, selection and state change, and on
 * selection passes the new page index to selectSection. That call is its only change to state.
 */
package com.brarono.control.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

    class JoinPicShowPageChangeListener implements ViewPager.OnPageChangeListener{

        public JoinPicShowPageChangeListener(JoinPicShowActivity activity){this.activity =activity;}
        final JoinPicShowActivity activity;

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // Fires repeatedly while a page is dragged, so this log line is written often.
            Log.d("PicShowActivity", "tabs2 arg0 =====" + i + " arg1=" + v + " arg2=" + i1);
        }


        @Override
        public void onPageSelected(int i) {
            Log.d("PicShowActivity", "tabs1 arg0 =====" + i);
            activity.selectSection(i);
        }


        @Override
        public void onPageScrollStateChanged(int i) {
            Log.d("PicShowActivity", "tabs3 arg0 =====" + i);
        }
    }
