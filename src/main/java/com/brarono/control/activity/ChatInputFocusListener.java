/*
 * Focus listener that keeps the input bar background in step with focus: the active drawable while
 * the box has focus, the normal one once it loses it.
 */
package com.brarono.control.activity;

import android.view.View;

import jofly.sdd.personal.R;

/**
 * 输入框的焦点变换的监听器
 */
class ChatInputFocusListener implements View.OnFocusChangeListener {

	final ChatActivity activity;

	ChatInputFocusListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
		else
			activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_normal);
	}

}
