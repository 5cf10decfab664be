package com.brarono.control.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Restyles the next-step button as the name is typed, by the same rule as EmailTextWatcher.
 */
class NameTextWatcher implements TextWatcher {
    private final RegisterTwo owner;

    NameTextWatcher(RegisterTwo owner2) {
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
        EmailTextWatcher.updateNextButton(owner);
    }
}
