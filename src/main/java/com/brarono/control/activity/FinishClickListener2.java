/*
 * Click listener that closes the ShopListActivity it was built with, whichever view it is attached
 * to.
 */
package com.brarono.control.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final ShopListActivity shopListActivity;

    FinishClickListener2(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void onClick(View view) {
        this.shopListActivity.finish();
    }
}
