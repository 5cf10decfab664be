/*
 * Click handler for the message box that switches the input bar to its active look and closes the
 * emoji, more and add panels while showing text input.
 */
package com.brarono.control.activity;

import android.view.View;

import jofly.sdd.personal.R;

/**
 * 输入框的点击监听类
 */
class ChatInputClickListener implements View.OnClickListener {

	final ChatActivity activity;

	ChatInputClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
		activity.smileLayout.setVisibility(View.GONE);// 这里强制让emoji面板隐藏起来
		activity.textInputLayout.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE, so the button keeps its space and the bar layout does not
		// shift.
		activity.moreButton.setVisibility(View.INVISIBLE);
		activity.moreLayout.setVisibility(View.GONE);
		activity.addLayout.setVisibility(View.GONE);
	}

}
