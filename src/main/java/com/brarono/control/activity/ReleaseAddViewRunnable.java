/*
 * Attaches the release screen's moneyList view to spinnerLayout. A second run without first
 * removing the view makes addView throw IllegalStateException.
 */
package com.brarono.control.activity;

class ReleaseAddViewRunnable implements Runnable {
    final ShopReleaseActivity shopReleaseActivity;

    ReleaseAddViewRunnable(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }

    @Override
    public void run() {
        this.shopReleaseActivity.spinnerLayout.addView(this.shopReleaseActivity.moneyList);
    }
}
