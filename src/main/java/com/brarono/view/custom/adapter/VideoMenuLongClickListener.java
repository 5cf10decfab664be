/*
 * A long press on a video row opens ContextMenu for a result under request code 3, with the
 * position and the video type ordinal as extras. Returning true keeps the press from being treated
 * further.
 */
package com.brarono.view.custom.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.brarono.control.activity.ContextMenu;

class VideoMenuLongClickListener implements View.OnLongClickListener {
	final ChatMessageAdapter adapter;
	final int position;
	
	VideoMenuLongClickListener(ChatMessageAdapter adapt,int pos) {
		adapter = adapt;
		position=pos;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.context.startActivityForResult(
		        (new Intent(adapter.context, ContextMenu.class))
						.putExtra("position", position).putExtra("type",
								EMMessage.Type.VIDEO.ordinal()), 3);
		return true;
	}
	
}
