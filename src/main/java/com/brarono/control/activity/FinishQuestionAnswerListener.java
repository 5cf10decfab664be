/*
 * Click handler that finishes the question-answer activity it was built with, closing that screen
 * entirely.
 */
package com.brarono.control.activity;

import android.view.View;

class FinishQuestionAnswerListener implements View.OnClickListener {
    final QuestionAnswerActivity activity;

    FinishQuestionAnswerListener(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
