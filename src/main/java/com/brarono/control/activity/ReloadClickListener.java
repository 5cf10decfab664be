/*
 * Click listener whose only action is calling selectFilter(0) on the ShopListActivity. It neither
 * reloads shops nor shows a loading dialog.
 */
package com.brarono.control.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final ShopListActivity shopListActivity;

    ReloadClickListener(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void onClick(View v) {
        this.shopListActivity.selectFilter(0);
    }
}
