package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * "More" under the preview list opens the full shop list with no type.
 */
class ShopListOpenClickListener implements View.OnClickListener {

    final ShopTypeListActivity activity;

    ShopListOpenClickListener(ShopTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ShopListActivity.class));
    }
}
