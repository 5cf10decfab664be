package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.model.entity.Response;

/**
 * Saving the brand failed: shows the server's message and keeps the form.
 */
class SubmitFailureRunnable implements Runnable {
    final ShopReleaseActivity shopReleaseActivity;
    final Response response;

    SubmitFailureRunnable(ShopReleaseActivity shopReleaseActivity, Response response) {
        this.shopReleaseActivity = shopReleaseActivity;
        this.response = response;
    }

    @Override
    public void run() {
        Toast.makeText(shopReleaseActivity, response.message + "", Toast.LENGTH_SHORT).show();
    }
}
