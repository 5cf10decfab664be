/*
 * Close-button handler for the question screen: it clears the draft first, then finishes the
 * activity.
 */
package com.brarono.control.activity;

import android.view.View;

class CloseQuestionsClickListener implements View.OnClickListener {

    final IWillAskQuestionsActivity activity;

    CloseQuestionsClickListener(IWillAskQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearDraft();
        activity.finish();
    }
}
