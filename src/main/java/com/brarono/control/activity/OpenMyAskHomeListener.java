/*
 * Click handler that starts MyAskHomekActivity with an explicit intent carrying no extras, keeping
 * the question-answer screen beneath it.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

class OpenMyAskHomeListener implements View.OnClickListener {
    final QuestionAnswerActivity activity;

    OpenMyAskHomeListener(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyAskHomekActivity.class);
        activity.startActivity(intent);
    }
}
