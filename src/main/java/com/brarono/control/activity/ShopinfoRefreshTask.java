package com.brarono.control.activity;

/**
 * Shows the brand detail once it arrives. The page's parts are inflated on the first reply only;
 * a later reply (after a comment or a coupon) just binds the new data.
 */
class ShopinfoRefreshTask implements Runnable {
    final ShopinfoActivity activity;

    ShopinfoRefreshTask(ShopinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoadingDialog(false);
        if (activity.shopItem != null && activity.basicInfoView == null) {
            activity.inflateViews();
        }
        activity.bindData();
    }
}
