/*
 * Handles the confirm button on the floor screen by delegating the order to the activity's
 * placeOrder.
 */
package com.brarono.control.activity;

import android.view.View;

class FloorConfirmListener implements View.OnClickListener {
    final HouseFloorActivity activity;

    FloorConfirmListener(HouseFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 下单成功后才以 153 结束（见 FloorOrderResultRunnable）。
        activity.placeOrder();
    }
}
