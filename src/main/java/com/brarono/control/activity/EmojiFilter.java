/*
 * Input filter for the comment box: each inserted piece of text goes through the activity's
 * stripEmoji, and only a changed result replaces what was typed.
 */
package com.brarono.control.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉输入内容中的表情字符（规则同 OnLineWriteCommentActivity.stripEmoji）。
 */
class EmojiFilter implements InputFilter {
	final OnLineWriteCommentActivity activity;

	EmojiFilter(OnLineWriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Only the newly inserted range is checked; dest and the surrounding text are not read.
		String input = source.subSequence(start, end).toString();
		String content = activity.stripEmoji(input);
		// null 表示原样接受
		return content.equals(input) ? null : content;
	}
}
