/*
 * Click handler that stores the clicked view's AnswerEntity tag as selectedAnswer and opens the
 * report dialog; later report and mark actions read that selection.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.AnswerEntity;

class ShowReportDialogListener implements View.OnClickListener {
    final QAInfoActivity.AnswerAdapter adapter;

    ShowReportDialogListener(QAInfoActivity.AnswerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AnswerEntity ae = (AnswerEntity) v.getTag();
        adapter.activity.selectedAnswer = ae;
        adapter.activity.reportDialog.show();
    }
}
