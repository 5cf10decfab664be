/*
 * Click handler that opens IWillAskQuestionsActivity from the question-answer screen through a
 * plain explicit intent with no extras attached.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

class OpenWillAskQuestionsListener implements View.OnClickListener {
    final QuestionAnswerActivity activity;

    OpenWillAskQuestionsListener(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, IWillAskQuestionsActivity.class);
        activity.startActivity(intent);
    }
}
