/*
 * Copies the checkbox state into the coupon activity's agreed flag on every change, keeping agreed
 * equal to the latest checked state.
 */
package com.brarono.control.activity;

import android.widget.CompoundButton;

class CouponCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final BrandGetCouponsActivity activity;

    CouponCheckedListener(BrandGetCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        activity.agreed = isChecked;
    }

}
