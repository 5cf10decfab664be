/*
 * Copies the checkbox state into RegisterThree.agreed on each change, so the field follows the box
 * once it has been toggled.
 */
package com.brarono.control.fragment;

import android.widget.CompoundButton;

class RegisterThreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final RegisterThree owner;

    RegisterThreeCheckListener(RegisterThree owner2) {
        owner = owner2;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.agreed = isChecked;
    }
}
