/*
 * Keeps the guide screen's indicator in step with the pager by checking the RadioButton in
 * indicatorGroup that has the same index as the selected page.
 */
package com.brarono.control.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

    class LeadPicPageChangeListener implements ViewPager.OnPageChangeListener {
        LeadPicPageChangeListener(LeadPicActivity activity) {
            this.activity = activity;
        }

        final LeadPicActivity activity;

        public void onPageScrolled(int i, float v, int i1) {
        }

        /**
         * Page index i must have a RadioButton child at index i, or the cast or call fails.
         */
        public void onPageSelected(int i) {
            ((RadioButton) this.activity.indicatorGroup.getChildAt(i)).setChecked(true);
        }

        public void onPageScrollStateChanged(int i) {
        }
    }
