/*
 * Shows the cached province list. It builds a CenteredTextAdapter over RegionCache's current
 * regions, sets it on home_province, and requests focus for that list. It then notifies the
 * adapter, hides the loading dialog, and calls smoothScrollBy(0, 0) on buffercc_mains.
 */
package com.brarono.control.activity;

import android.widget.ListView;
import android.widget.ScrollView;

import com.brarono.model.data.RegionCache;
import com.brarono.view.custom.adapter.CenteredTextAdapter;

import jofly.sdd.personal.R;

class ProvinceListInitRunnable implements Runnable {
    final ShopListActivity shopListActivity;

    ProvinceListInitRunnable(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void run() {
        // This does not fetch anything. The list shows whatever RegionCache holds at the moment
        // the runnable runs.
        CenteredTextAdapter centeredTextAdapter = new CenteredTextAdapter(RegionCache.getInstance().getRegions(), this.shopListActivity.getBaseContext());
        ((ListView) this.shopListActivity.findViewById(R.id.home_province)).setAdapter(centeredTextAdapter);
        this.shopListActivity.findViewById(R.id.home_province).requestFocus();
        centeredTextAdapter.notifyDataSetChanged();
        this.shopListActivity.showSloadingDialog(false);
        ((ScrollView) this.shopListActivity.findViewById(R.id.buffercc_mains)).smoothScrollBy(0, 0);
    }
}
