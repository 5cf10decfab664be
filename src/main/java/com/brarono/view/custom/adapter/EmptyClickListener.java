/*
 * A click listener whose onClick does nothing; it only holds a reference to the chat message
 * adapter.
 */
package com.brarono.view.custom.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;
	
	EmptyClickListener(ChatMessageAdapter adapt) {
		adapter = adapt;
	}

	@Override
	public void onClick(View v) {

	}
}
