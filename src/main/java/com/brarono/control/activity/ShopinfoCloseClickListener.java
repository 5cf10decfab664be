package com.brarono.control.activity;

import android.view.View;

/**
 * Back button of the brand page: closes it.
 */
class ShopinfoCloseClickListener implements View.OnClickListener {
    final ShopinfoActivity activity;

    ShopinfoCloseClickListener(ShopinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
