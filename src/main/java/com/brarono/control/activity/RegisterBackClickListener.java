/*
 * Back button handler for the multi-step registration screen: hides the soft keyboard, then closes
 * the activity on step 1 or moves one step back.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterBackClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity ra) {
        this.activity = ra;
    }

    @Override
    public void onClick(View v) {
        // With no focused view getCurrentFocus returns null; the empty catch swallows that so
        // navigation still runs.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
        // Example: on step 3 this calls onProgress(2).
        if (activity.currentStep == 1) {
            activity.finish();
        } else {
            activity.onProgress(activity.currentStep - 1);
        }
    }
}
