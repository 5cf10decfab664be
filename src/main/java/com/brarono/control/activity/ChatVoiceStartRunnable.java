/*
 * Runnable that starts the activity's voiceRecorder when run.
 */
package com.brarono.control.activity;

/**
 * 录音开始响应线程类
 */
class ChatVoiceStartRunnable implements Runnable {

	final ChatActivity activity;

	ChatVoiceStartRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.voiceRecorder.start();
	}

}
