/*
 * On click, opens the AlertDialog activity to confirm a resend, passing the row position, and
 * starts it for a result under a request code chosen by message type. Each type has its own code,
 * so the returned result tells which kind of message the confirmation was for.
 */
package com.brarono.view.custom.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.brarono.control.activity.AlertDialog;

import jofly.sdd.personal.R;

class ResendClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;
	final int position;
	final EMMessage message;

	ResendClickListener(ChatMessageAdapter adapt,int pos,EMMessage msg) {
		adapter = adapt;
		position = pos;
		message = msg;
	}
		

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, AlertDialog.class);
		intent.putExtra("msg", adapter.context.getString(R.string.confirm_resend));
		intent.putExtra("title", adapter.context.getString(R.string.resend));
		intent.putExtra("cancel", true);
		intent.putExtra("position", position);
		// The codes are text 5, voice 6, image 7, location 8, file 10 and video 14; any other type
		// opens no dialog.
		if (message.getType() == EMMessage.Type.TXT)
			adapter.context.startActivityForResult(intent, 5);
		else if (message.getType() == EMMessage.Type.VOICE)
			adapter.context.startActivityForResult(intent, 6);
		else if (message.getType() == EMMessage.Type.IMAGE) {
			adapter.context.startActivityForResult(intent, 7);
		} else if (message.getType() == EMMessage.Type.LOCATION) {
			adapter.context.startActivityForResult(intent, 8);
		} else if (message.getType() == EMMessage.Type.FILE) {
			adapter.context.startActivityForResult(intent, 10);
		} else if (message.getType() == EMMessage.Type.VIDEO) {
			adapter.context.startActivityForResult(intent, 14);
		}
	}
}
