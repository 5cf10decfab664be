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
	public void afterTextChanged(Editable arg0)
	{}
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3)
	{
	}
	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3)
	{
		Log.d("OnLineWriteCommentActivity", "arg1=" + arg1 + " arg2=" + arg2 + " arg3=" + arg3);
		// The counter shows the total length of the comment. For example, typing one character after
		// four gives 5.
		activity.numText.setText(arg0.length()+"字");
	}
}
