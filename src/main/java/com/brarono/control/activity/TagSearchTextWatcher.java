/*
 * Text watcher for the tag field of the ask-question screen; only afterTextChanged acts.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change reloads the suggested tags filtered by the typed text.
 */
class TagSearchTextWatcher implements TextWatcher {
    final IWillAskQuestionsActivity2 activity;

    TagSearchTextWatcher(IWillAskQuestionsActivity2 activity) {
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
        // The trimmed text is passed even when empty, so clearing the field still triggers a
        // reload, with an empty filter.
        activity.loadSystemTags(s.toString().trim());
    }
}
