package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.ShopItem;

/**
 * A recommended brand opens in a new brand page in place of this one. The row's tag holds its
 * ShopItem.
 */
class ShopinfoRelaunchClickListener implements View.OnClickListener {
    final ShopinfoActivity activity;

    ShopinfoRelaunchClickListener(ShopinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShopinfoActivity.class);
        intent.putExtra("item", (ShopItem) v.getTag());
        activity.startActivity(intent);
        activity.finish();
    }
}
