/*
 * Text watcher that swaps the voice button for the send button as the message box fills, and back
 * when it empties; only onTextChanged does any work.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框文本改变的监听器
 */
class ChatTextWatcher implements TextWatcher {

	final ChatActivity activity;

	ChatTextWatcher(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on each edit, so deleting the last character brings the voice button back at once.
		if (!TextUtils.isEmpty(s)) {
			activity.voiceButton.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.VISIBLE);
		} else {
			activity.voiceButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
