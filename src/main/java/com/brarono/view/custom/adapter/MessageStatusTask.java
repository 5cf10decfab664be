/*
 * Runnable that updates chat rows once a message's send status is known. Video messages hide their
 * progress text, and a failed message shows a short toast. The adapter is then told its data
 * changed, so every visible row rebinds.
 */
package com.brarono.view.custom.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;

import jofly.sdd.personal.R;

class MessageStatusTask implements Runnable {
	final ChatMessageAdapter adapter;
	final EMMessage message;
	final ChatMessageAdapter.MessageViewHolder holder;
	
	MessageStatusTask(ChatMessageAdapter adapt,EMMessage msg,ChatMessageAdapter.MessageViewHolder hold ) {
		adapter = adapt;
		message = msg;
		holder = hold;
	}

	@Override
	public void run() {
		if (message.getType() == EMMessage.Type.VIDEO) {
			holder.progressText.setVisibility(View.GONE);
		}
		System.out.println("message status : " + message.status);
		if (message.status == EMMessage.Status.FAIL) {
			Toast.makeText(adapter.context, adapter.context.getString(R.string.send_fail) + adapter.context.getString(R.string.connect_failuer_toast),
					0).show();
		}
		adapter.notifyDataSetChanged();
	}
}
