package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * A type tag opens the shop list filtered by the type id that the tag holds.
 */
class ShopTypeClickListener implements View.OnClickListener {

    final ShopTypeListActivity activity;

    ShopTypeClickListener(ShopTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShopListActivity.class);
        intent.putExtra("type", (Integer) v.getTag());
        activity.startActivity(intent);
    }
}
