package com.brarono.control.activity;

import android.widget.Toast;

/**
 * The brand was saved: says so and closes the release screen.
 */
class SubmitSuccessRunnable implements Runnable {
    final ShopReleaseActivity shopReleaseActivity;

    SubmitSuccessRunnable(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }

    @Override
    public void run() {
        Toast.makeText(shopReleaseActivity, "发布成功", Toast.LENGTH_SHORT).show();
        shopReleaseActivity.finish();
    }
}
