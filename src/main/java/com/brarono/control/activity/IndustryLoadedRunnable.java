package com.brarono.control.activity;

/**
 * Puts the industry picker, built off the UI thread, into the picker area.
 */
class IndustryLoadedRunnable implements Runnable {
    final ShopReleaseActivity shopReleaseActivity;

    IndustryLoadedRunnable(ShopReleaseActivity shopReleaseActivity) {
        this.shopReleaseActivity = shopReleaseActivity;
    }

    @Override
    public void run() {
        this.shopReleaseActivity.spinnerLayout.addView(this.shopReleaseActivity.typeList);
    }
}
