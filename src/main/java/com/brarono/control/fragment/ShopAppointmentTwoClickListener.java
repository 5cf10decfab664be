/*
 * Click handler that clears the selection of ShopAppointmentTwo's industry layout and has no other
 * effect.
 */
package com.brarono.control.fragment;

import android.view.View;

class ShopAppointmentTwoClickListener implements View.OnClickListener {
    final ShopAppointmentTwo fragment;

    ShopAppointmentTwoClickListener(ShopAppointmentTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.industryLayout.clearSelection();
    }
}
