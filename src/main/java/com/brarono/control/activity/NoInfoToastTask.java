/*
 * Runnable that needs only the search screen as its context: run shows one short toast and leaves
 * the screen's state untouched.
 */
package com.brarono.control.activity;

import android.widget.Toast;

/**
 * Says that the search found no brand.
 */
class NoInfoToastTask implements Runnable {

    final ShopSearchActivity activity;

    NoInfoToastTask(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "暂无相关品牌", Toast.LENGTH_SHORT).show();
    }
}
