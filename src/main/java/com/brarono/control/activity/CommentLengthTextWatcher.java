/*
 * Runs on each edit of the comment box. It updates a character counter and removes from the input
 * whatever stripEmoji takes out.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class CommentLengthTextWatcher implements TextWatcher
{
    private final OnLineWriteCommentActivity activity;
    CommentLengthTextWatcher(OnLineWriteCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        Log.d("OnLineWriteCommentActivity","arg1="+start+" arg0.toString()==="+s.toString()+" arg3="+count);
        // s.length() is the total length of the text, wherever the change was made.
        // For example, three characters show "3字".
        activity.numText.setText(s.length() + "字");

        String content = activity.stripEmoji(s.toString());
        // Replacing the text fires this watcher again. On that second pass the text is already
        // stripped, so the strings match and no further setText happens.
        if (!content.equals(s.toString()))
        {
            activity.editText.setText(content);
            // After the replacement, the cursor is moved to the end of the stripped text.
            activity.editText.setSelection(content.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
