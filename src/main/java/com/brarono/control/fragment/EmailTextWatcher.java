package com.brarono.control.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarono.tools.PhoneValidator;

import jofly.sdd.personal.R;

/**
 * Restyles the next-step button as the email is typed: filled once a name is given and the email
 * is valid, as the step asks.
 */
class EmailTextWatcher implements TextWatcher {
    private final RegisterTwo owner;

    EmailTextWatcher(RegisterTwo owner2) {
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
        updateNextButton(owner);
    }

    /** Also used by NameTextWatcher: both fields decide the same button. */
    static void updateNextButton(RegisterTwo owner) {
        boolean ready = owner.nameEdit.getText().toString().trim().length() > 0
                && PhoneValidator.isValidEmail(owner.emailEdit.getText().toString());
        owner.nextButton.setTextColor(ready ? -1 : owner.getResources().getColor(R.color.main_color_blue));
        owner.nextButton.setBackgroundResource(ready ? R.drawable.shape_blue_frame_solid_10 : R.drawable.shape_blue_frame_10);
    }
}
