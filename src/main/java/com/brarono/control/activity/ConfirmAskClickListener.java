/*
 * Confirm-button handler that starts submitting the question and then hides the keyboard.
 */
package com.brarono.control.activity;

import android.view.View;

class ConfirmAskClickListener implements View.OnClickListener {

    final IWillAskQuestionsActivity2 activity;

    ConfirmAskClickListener(IWillAskQuestionsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitQuestion();
        activity.hideKeyboard();
    }
}
