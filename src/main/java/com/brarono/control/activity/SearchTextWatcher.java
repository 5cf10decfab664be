/*
 * Switches the chat's send controls as the input text changes. With any text, the send button
 * shows and the record button hides; with none, the reverse. The before and after callbacks do
 * nothing.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final JoinChatActivity activity;

    SearchTextWatcher(JoinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and zero length alike. Spaces alone count as text, so they
        // still show the send button.
        if (!TextUtils.isEmpty(s)) {
            activity.recordButton.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
        } else {
            activity.recordButton.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
