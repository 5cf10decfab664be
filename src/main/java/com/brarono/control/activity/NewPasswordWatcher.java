package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;

import jofly.sdd.personal.R;

/**
 * Restyles the reset button as the new password is typed: filled once it has the six characters
 * that the reset asks for.
 */
class NewPasswordWatcher implements TextWatcher {

    final LoginActivity activity;

    NewPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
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
        activity.forgetCommitButton.setTextColor(ready ? -1 : activity.getResources().getColor(R.color.main_color_blue));
        activity.forgetCommitButton.setBackgroundResource(ready ? R.drawable.shape_blue_frame_solid_10 : R.drawable.shape_blue_frame_10);
    }
}
