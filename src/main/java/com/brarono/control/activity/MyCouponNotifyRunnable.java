/*
 * Runnable that tells the coupon activity's adapter its data changed, so the list redraws from the
 * adapter's current data.
 */
package com.brarono.control.activity;

class MyCouponNotifyRunnable implements Runnable {
    final MyCouponActivity activity;

    MyCouponNotifyRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
