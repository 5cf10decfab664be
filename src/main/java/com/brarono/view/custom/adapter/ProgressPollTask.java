/*
 * TimerTask that, on each timer tick, posts a ProgressPollRunnable to the UI thread of the
 * adapter's activity, because the timer thread must not touch views.
 */
package com.brarono.view.custom.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ProgressPollTask extends TimerTask {
	final ChatMessageAdapter adapter;
	final ChatMessageAdapter.MessageViewHolder holder;
	final EMMessage message;
	final Timer timer;
	
	ProgressPollTask(ChatMessageAdapter adapt,ChatMessageAdapter.MessageViewHolder hold,EMMessage msg,Timer tim) {
		adapter = adapt;
		holder = hold;
		message = msg;
		timer=tim;
	}
	
	@Override
	public void run() {
		adapter.context.runOnUiThread(new ProgressPollRunnable(this));
	}
	
}
