/*
 * Adds the areaFilter view into the asl_dialog layout and then calls selectFilter(0).
 */
package com.brarono.control.activity;

import android.widget.RelativeLayout;

import jofly.sdd.personal.R;

class ShopListSecondDialogRunnable implements Runnable {
    final ShopListActivity shopListActivity;

    ShopListSecondDialogRunnable(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void run() {
        RelativeLayout rl = (RelativeLayout) this.shopListActivity.findViewById(R.id.asl_dialog);
        // indexOfChild returns -1 when areaFilter is absent, so the view is added only once and
        // selectFilter runs only on that first add.
        if (rl.indexOfChild(this.shopListActivity.areaFilter) < 0) {
            rl.addView(this.shopListActivity.areaFilter);
            this.shopListActivity.selectFilter(0);
        }
    }
}
