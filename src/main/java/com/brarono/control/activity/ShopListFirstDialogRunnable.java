/*
 * Adds the industryFilter view into the asl_dialog layout and then calls selectFilter(0).
 */
package com.brarono.control.activity;

import android.widget.RelativeLayout;

import jofly.sdd.personal.R;

class ShopListFirstDialogRunnable implements Runnable {
    final ShopListActivity shopListActivity;

    ShopListFirstDialogRunnable(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void run() {
        RelativeLayout rl = (RelativeLayout) this.shopListActivity.findViewById(R.id.asl_dialog);
        // indexOfChild returns -1 for a view that is not a child. Repeated runs therefore neither
        // add the view twice nor call selectFilter again.
        if (rl.indexOfChild(this.shopListActivity.industryFilter) < 0) {
            rl.addView(this.shopListActivity.industryFilter);
            this.shopListActivity.selectFilter(0);
        }
    }
}
