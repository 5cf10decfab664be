/*
 * Click handler that hides the keyboard and then finishes the second question screen.
 */
package com.brarono.control.activity;

import android.view.View;

class FinishAskClickListener implements View.OnClickListener {

    final IWillAskQuestionsActivity2 activity;

    FinishAskClickListener(IWillAskQuestionsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard();
        activity.finish();
    }
}
