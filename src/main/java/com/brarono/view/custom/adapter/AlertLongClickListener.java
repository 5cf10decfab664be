/*
 * On long press, opens the AlertDialog activity with the given message, a cancel option and the
 * row position, for a result under request code 25. It returns true to consume the press.
 */
package com.brarono.view.custom.adapter;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.AlertDialog;

class AlertLongClickListener implements View.OnLongClickListener {
	final ChatMessageAdapter adapter;
	final String msg;
	final int position; 
	
	AlertLongClickListener(ChatMessageAdapter adapt,String msg_,int pos){
		adapter = adapt;
		msg = msg_;
		position = pos;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent alertIntent = new Intent(adapter.context,AlertDialog.class);
		alertIntent.putExtra("msg", msg);
		alertIntent.putExtra("cancel", true);
		alertIntent.putExtra("position", position);
		adapter.context.startActivityForResult(alertIntent, 25);
		return true;
	}
}
