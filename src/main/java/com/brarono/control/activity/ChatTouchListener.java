/*
 * Touch listener that hides the keyboard and the emoji, more and add panels, leaving text input
 * shown.
 */
package com.brarono.control.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 输入框备选触摸事件监听类
 */
class ChatTouchListener implements View.OnTouchListener {

	final ChatActivity activity;

	ChatTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 隐藏键盘
		activity.hideKeyboard();
		activity.smileLayout.setVisibility(View.GONE);
		activity.textInputLayout.setVisibility(View.VISIBLE);
		activity.moreButton.setVisibility(View.INVISIBLE);
		activity.moreLayout.setVisibility(View.GONE);
		activity.addLayout.setVisibility(View.GONE);
		// Returning false leaves the touch unconsumed, so the view still gets its normal handling.
		return false;
	}

}
