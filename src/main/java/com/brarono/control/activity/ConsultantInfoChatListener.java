/*
 * Chat button on the consultant detail screen. It reads the activity's current consultant at click
 * time and refuses with a toast when the id is -1. Otherwise it opens the chat screen, or the
 * login screen when there is no current user or no logged-in chat session.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMChat;

class ConsultantInfoChatListener implements View.OnClickListener {
	final ConsultantInfoActivity activity;

	ConsultantInfoChatListener(ConsultantInfoActivity a_) {
		activity = a_;
	}

	@Override
	public void onClick(View v) {

		// An id of -1 marks a consultant that does not exist. The toast says so, and no screen is
		// started.
		if (activity.consultant.getUserId() == -1l) {
			Toast.makeText(activity.getApplicationContext(), "不存在该招商顾问", Toast.LENGTH_LONG)
					.show();
		} else {
			Intent intent = null;
			Log.d("ChatActivity",
					"user===" + SddApplication.getCurrentUser());
			if (SddApplication.getCurrentUser() != null
					&& EMChat.getInstance().isLoggedIn())
			{
				intent = new Intent(activity, ChatActivity.class);
				intent.putExtra("userId", ""
						+ activity.consultant.getUserId());
				intent.putExtra("userId", "" + activity.consultant.getUserId());
				intent.putExtra("userName", activity.consultant.getRealName());
				intent.putExtra("userIcon", activity.consultant.getIcon());
				activity.startActivity(intent);
			} else {
				// Clearing the current user means the login screen starts from a clean state, even
				// when only the chat session was missing.
				intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				SddApplication.clearCurrentUser();
			}
		}
	}
}
