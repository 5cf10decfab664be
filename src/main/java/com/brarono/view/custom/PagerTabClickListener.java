/*
 * Click handler for one tab of PagerSlidingTabStrip; it moves the strip's pager to the position
 * captured at construction.
 */
package com.brarono.view.custom;

import android.view.View;

class PagerTabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip	tabStrip;

    final int	position;

    PagerTabClickListener(PagerSlidingTabStrip strip, int i) {
        tabStrip = strip;
        position = i;
    }

    @Override
    public void onClick(View v) {
        tabStrip.pager.setCurrentItem(position);
    }
}
