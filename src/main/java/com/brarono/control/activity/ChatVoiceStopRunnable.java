/*
 * Runnable that stops the activity's voiceRecorder when run, the counterpart of the start
 * runnable.
 */
package com.brarono.control.activity;

/**
 * 声音停止的响应线程
 */
class ChatVoiceStopRunnable implements Runnable {

	final ChatActivity activity;

	ChatVoiceStopRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.voiceRecorder.stop();
	}

}
