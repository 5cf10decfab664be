/*
 * Click handler that dismisses the reportDialog of the activity reached through the adapter,
 * leaving selectedAnswer as it was.
 */
package com.brarono.control.activity;

import android.view.View;

class DismissReportDialogListener implements View.OnClickListener {
    final QAInfoActivity.AnswerAdapter adapter;
    final QAInfoActivity activity;

    DismissReportDialogListener(QAInfoActivity.AnswerAdapter adapter, QAInfoActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.reportDialog.dismiss();
    }
}
