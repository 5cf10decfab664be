/*
 * Handler that sets voiceImage to voiceFrames[msg.what], so each sender must keep what within the
 * frame array.
 */
package com.brarono.control.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 柱子换一下图像
 */
class ChatSmileHandler extends Handler {

	final ChatActivity activity;

	ChatSmileHandler(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.voiceImage.setImageDrawable(activity.voiceFrames[msg.what]);
	}

}
