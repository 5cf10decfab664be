/*
 * Click handler that dismisses the activity's adoptDialog, reached through the adapter, without
 * sending any request or changing the selected answer.
 */
package com.brarono.control.activity;

import android.view.View;

class DismissReportTypeDialogListener implements View.OnClickListener {
    final QAInfoActivity.AnswerAdapter adapter;
    final QAInfoActivity activity;

    DismissReportTypeDialogListener(QAInfoActivity.AnswerAdapter adapter, QAInfoActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.adoptDialog.dismiss();
    }
}
