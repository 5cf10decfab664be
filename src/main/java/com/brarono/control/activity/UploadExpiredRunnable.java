package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

/**
 * The session ran out while uploading the picture: the user logs in again.
 */
class UploadExpiredRunnable implements Runnable {
    final ShopReleaseActivity shopReleaseActivity;

    UploadExpiredRunnable(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }

    @Override
    public void run() {
        Toast.makeText(shopReleaseActivity, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
        shopReleaseActivity.startActivity(new Intent(shopReleaseActivity, LoginActivity.class));
    }
}
