/*
 * Click handler that closes the step-two popups and then every step-three picker on the shop
 * appointment screen.
 */
package com.brarono.control.activity;

import android.view.View;

class ResetShopAppointmentPickersListener implements View.OnClickListener {
    final ShopAppointmentActivity activity;

    ResetShopAppointmentPickersListener(ShopAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stepTwo.hidePopups();
        activity.stepThree.hideAllPickers();
    }
}
