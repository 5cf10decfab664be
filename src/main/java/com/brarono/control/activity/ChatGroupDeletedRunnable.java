/*
 * Same check as the current-group case but with the you_are_group text: if groupId matches
 * currentGroupId, show the hint and finish the chat.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

/**
 * 如果删除的是当前群
 */
class ChatGroupDeletedRunnable implements Runnable {

	final ChatActivity.ChatGroupWatcher activity;

	final String groupId;

	String hint;

	ChatGroupDeletedRunnable(ChatActivity.ChatGroupWatcher activity, String groupId) {
		this.activity = activity;
		this.groupId = groupId;
		// Resolved in the constructor, so run only compares ids and shows text.
		hint = this.activity.activity.getResources().getString(R.string.you_are_group);
	}

	@Override
	public void run() {
		if (activity.activity.currentGroupId.equals(groupId)) {
			Toast.makeText(activity.activity, hint, Toast.LENGTH_LONG).show();
			activity.activity.finish();
		}
	}

}
