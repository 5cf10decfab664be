package com.brarono.control.activity;

import android.view.View;

/**
 * Back button of the shop search screen: closes it.
 */
class BackClickListener9 implements View.OnClickListener {

    final ShopSearchActivity activity;

    BackClickListener9(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
