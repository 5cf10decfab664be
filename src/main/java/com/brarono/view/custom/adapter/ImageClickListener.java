/*
 * Opens the full-size image screen when a chat image message is clicked. If the local file at path
 * exists, its file URI is passed; otherwise the body's secret and the remote path are passed in
 * its place. Before starting, a received message that is unacknowledged and not from a group chat
 * gets a read acknowledgement and is marked acked. A failed acknowledgement is only printed, and
 * the screen still opens.
 */
package com.brarono.view.custom.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.brarono.control.activity.ShowBigImage;

import java.io.File;

class ImageClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;
	final String path;
	final EMMessage message;
	final String remotePath;
	
	ImageClickListener(ChatMessageAdapter adapt, String p, EMMessage msg, String remote) {
		adapter = adapt;
		path = p;
		message = msg;
		remotePath = remote;
	}

	@Override
	public void onClick(View v) {
		System.err.println("image view on click");
		Intent intent = new Intent(adapter.context, ShowBigImage.class);
		File file = new File(path);
		if (file.exists()) {
			Uri uri = Uri.fromFile(file);
			intent.putExtra("uri", uri);
			System.err.println("here need to check why download everytime");
		} else {
			// The local full size pic does not exist yet,
			// pass the secret and the remote path instead
			intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
			intent.putExtra("remotepath", remotePath);
		}
		if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked && message.getChatType() != EMMessage.ChatType.GroupChat) {
			try {
				EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
				message.isAcked = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adapter.context.startActivity(intent);

	}
}
