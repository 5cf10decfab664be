/*
 * Applies a region row tap to the shop list. It stores the tapped Region's id as regionId, calls
 * selectFilter(0), and relabels spinner1. It then calls loadShops(1) and shows the loading dialog.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarono.model.entity.Region;

class RegionSelectClickListener implements AdapterView.OnItemClickListener {
    final ShopListActivity shopListActivity;

    RegionSelectClickListener(ShopListActivity shopListActivity) {
        this.shopListActivity = shopListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        this.shopListActivity.regionId = ((Region) parent.getItemAtPosition(position)).getRegionId();
        this.shopListActivity.selectFilter(0);
        // A regionId of 0 shows the fixed label instead of a region name. Any other id shows that
        // region's name.
        if (this.shopListActivity.regionId != 0) {
            ((TextView) this.shopListActivity.spinner1).setText(((Region) parent.getItemAtPosition(position)).getRegionName());
        } else {
            ((TextView) this.shopListActivity.spinner1).setText("拓展区域");
        }
        this.shopListActivity.loadShops(1);
        this.shopListActivity.showSloadingDialog(true);
    }
}
