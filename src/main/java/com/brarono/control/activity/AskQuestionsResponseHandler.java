/*
 * Hides the loading dialog, then hands the finished task's payload text to one of two
 * question-screen handlers, chosen by the task's kind.
 */
package com.brarono.control.activity;

import com.brarono.model.data.ToggleHolder;
import com.brarono.net.request.Task;

class AskQuestionsResponseHandler implements Runnable {

    final IWillAskQuestionsActivity2 activity;
    final Task result;

    AskQuestionsResponseHandler(IWillAskQuestionsActivity2 activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.showSloadingDialog(false);

        // Any kind other than 100 or 101 only hides the dialog. Only a submit result turns the
        // shared toggle back on.
        switch (result.getKind()) {
            case 100:
                activity.handleSystemTags(result.getPayload().toString());
                break;
            case 101:
                activity.handleSubmitResult(result.getPayload().toString());
                ToggleHolder.getInstance().setEnabled(true);
                break;
        }

    }
}
