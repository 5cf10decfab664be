/*
 * Click handler that finishes the QuestionsSearch activity, dropping any results it currently
 * shows.
 */
package com.brarono.control.activity;

import android.view.View;

class FinishQuestionsSearchListener implements View.OnClickListener {
    final QuestionsSearch activity;

    FinishQuestionsSearchListener(QuestionsSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
