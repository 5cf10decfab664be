/*
 * Keeps ShopAppointmentThree.agreedToContract equal to the contract checkbox's state each time the
 * box is toggled.
 */
package com.brarono.control.fragment;

import android.widget.CompoundButton;

class ShopAppointmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ShopAppointmentThree owner;

    ShopAppointmentCheckListener(ShopAppointmentThree owner2) {
        owner = owner2;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.agreedToContract = isChecked;
    }
}
