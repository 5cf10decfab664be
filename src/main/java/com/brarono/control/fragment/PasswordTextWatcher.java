package com.brarono.control.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import jofly.sdd.personal.R;

/**
 * Restyles the submit button as the password is typed: filled once it has the six characters that
 * the step asks for.
 */
class PasswordTextWatcher implements TextWatcher {
    private final RegisterThree owner;

    PasswordTextWatcher(RegisterThree owner2) {
        owner = owner2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean ready = s.toString().trim().length() >= 6;
        owner.submitButton.setTextColor(ready ? -1 : owner.getResources().getColor(R.color.main_color_blue));
        owner.submitButton.setBackgroundResource(ready ? R.drawable.shape_blue_frame_solid_10 : R.drawable.shape_blue_frame_10);
    }
}
