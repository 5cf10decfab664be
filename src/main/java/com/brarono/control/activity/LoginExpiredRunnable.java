package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

/**
 * The session ran out while saving the brand: the user logs in again.
 */
class LoginExpiredRunnable implements Runnable {
    final ShopReleaseActivity shopReleaseActivity;

    LoginExpiredRunnable(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }

    @Override
    public void run() {
        Toast.makeText(shopReleaseActivity, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
        shopReleaseActivity.startActivity(new Intent(shopReleaseActivity, LoginActivity.class));
    }
}
