/*
 * First-step submit handler. It trims the typed question and rejects it with a toast if it is
 * under 5 characters; otherwise it passes it to the second question screen and waits for a result.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SubmitQuestionClickListener implements View.OnClickListener {

    final IWillAskQuestionsActivity activity;

    SubmitQuestionClickListener(IWillAskQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String content = activity.content.getText().toString().trim();
        // Length is counted after trimming: "  abcd  " counts as 4 and is rejected.
        if (content.length() < 5) {
            Toast.makeText(activity, "请至少输入5个字，保证问题完整", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, IWillAskQuestionsActivity2.class);
            intent.putExtra("content", content);
            // The result comes back to this activity under request code 250.
            activity.startActivityForResult(intent, 250);
        }
    }
}
