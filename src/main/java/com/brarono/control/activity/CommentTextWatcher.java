package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/**
 * Updates the character counter while the comment is typed.
 */
class CommentTextWatcher implements TextWatcher
{
	final ConsultantCommentActivity activity;
	CommentTextWatcher(ConsultantCommentActivity a_)
	{
		activity=a_;
	}
	@Override
	public void afterTextChanged(Editable s)
	{}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count)
	{
		Log.d("OnLineWriteCommentActivity", "arg1=" + start + " arg2=" + before + " arg3=" + count);
		// The counter shows the total length of the comment. For example, typing one character after
		// four gives 5.
		activity.numText.setText(s.length()+"字");
	}
}
