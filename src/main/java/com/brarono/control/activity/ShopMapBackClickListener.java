/*
 * Back handler for the shop map screen. It lowers the level field by one stage per press, undoing
 * the levels that the region and marker click listeners set.
 */
package com.brarono.control.activity;

import android.view.View;

class ShopMapBackClickListener implements View.OnClickListener {
    final ShopMapActivity shopMapActivity;

    ShopMapBackClickListener(ShopMapActivity shopMapActivity) {
        this.shopMapActivity = shopMapActivity;
    }

    @Override
    public void onClick(View v) {
        // Steps back one level: stores -> cities -> region list -> close
        if (this.shopMapActivity.level == 293) {
            // Redraws the markers from regionItems, which is kept on the activity while the store
            // level is shown.
            this.shopMapActivity.showRegionMarkers(this.shopMapActivity.regionItems, true);
            this.shopMapActivity.level = 292;
        } else if (this.shopMapActivity.level == 292) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the list returns and the map hides.
            this.shopMapActivity.listView.setVisibility(0);
            this.shopMapActivity.mapView.setVisibility(8);
            this.shopMapActivity.level = 291;
        } else {
            this.shopMapActivity.finish();
        }
    }
}
