/*
 * Runnable that closes the chat screen with a long toast when the deleted group id equals the open
 * chat's currentGroupId; any other id does nothing.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import jofly.sdd.personal.R;

/**
 * 如果删除的是当前群组
 */
class ChatCurrentGroupDeletedRunnable implements Runnable {

	final ChatActivity.ChatGroupWatcher activity;

	final String groupId;

	String hint;

	ChatCurrentGroupDeletedRunnable(ChatActivity.ChatGroupWatcher activity, String groupId) {
		this.activity = activity;
		this.groupId = groupId;
		// The hint text is read once, at construction, from the watcher's activity resources.
		hint = this.activity.activity.getResources().getString(R.string.the_current_group);
	}

	@Override
	public void run() {
		if (activity.activity.currentGroupId.equals(groupId)) {
			Toast.makeText(activity.activity, hint, Toast.LENGTH_LONG).show();
			activity.activity.finish();
		}

	}

}
