/*
 * A text watcher whose three callbacks all do nothing, so attaching it leaves the text and the
 * adapter untouched.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;

class EmptyTextWatcher implements TextWatcher
{
    private final OnLineCommentHouseActivity.CommentAdapter holder;
    EmptyTextWatcher(OnLineCommentHouseActivity.CommentAdapter holder)
    {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
