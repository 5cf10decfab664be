package com.brarono.control.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import jofly.sdd.personal.R;

/**
 * Restyles the next-step button as the code is typed: filled once the code has the four characters
 * that the step asks for.
 */
class CodeTextWatcher implements TextWatcher {
    private final RegisterOne owner;

    CodeTextWatcher(RegisterOne owner2) {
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
        boolean ready = s.toString().trim().length() >= 4;
        owner.nextButton.setTextColor(ready ? -1 : owner.getResources().getColor(R.color.main_color_blue));
        owner.nextButton.setBackgroundResource(ready ? R.drawable.shape_blue_frame_solid_10 : R.drawable.shape_blue_frame_10);
    }
}
