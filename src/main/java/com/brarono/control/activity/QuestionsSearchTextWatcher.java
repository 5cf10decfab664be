package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Each change searches the questions by the typed word; an empty field brings the hot tags back
 * in place of the results.
 */
class QuestionsSearchTextWatcher implements TextWatcher {
    final QuestionsSearch activity;

    QuestionsSearchTextWatcher(QuestionsSearch activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = s.toString().trim();
        if (key.length() < 1) {
            activity.results.clear();
            activity.resultAdapter.notifyDataSetChanged();
            activity.resultList.setVisibility(View.GONE);
            activity.tagLayout.setVisibility(View.VISIBLE);
        } else {
            activity.searchQuestions(key);
        }
    }
}
