/*
 * Opens a chat with the consultant of a list row, or sends the user to log in. Chat needs both a
 * current app user and a logged-in chat session, and the consultant's id, name and icon go to the
 * chat screen as extras.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.easemob.chat.EMChat;
import com.brarono.model.entity.HouseConsultant;

class ConsultantChatClickListener implements View.OnClickListener
{
	final ConsultantListActivity.ConsultantAdapter adapter;
    final HouseConsultant consultant;
    ConsultantChatClickListener(ConsultantListActivity.ConsultantAdapter a_,HouseConsultant consultant)
    {
    	adapter=a_;
    	this.consultant=consultant;
    }
	@Override
	public void onClick(View v)
	{
		Intent intent = null;
		Log.d("ChatActivity",
				"user===" + SddApplication
						.getCurrentUser());
		// If either check fails, the login screen is started and the stored user is cleared. This
		// resets the case where an app user is set but the chat session is down.
		if (SddApplication .getCurrentUser() != null
				&& EMChat.getInstance().isLoggedIn())
		{
			intent = new Intent(adapter.activity,
					ChatActivity.class);
			// The id is joined to an empty string so that the extra is stored as a String; for
			// example, 42 becomes "42".
			intent.putExtra("userId", "" + consultant.getUserId());
			intent.putExtra("userName", consultant.getRealName());
			intent.putExtra("userIcon", consultant.getIcon());
			adapter.activity.startActivity(intent);
		} else {
			intent = new Intent(adapter.activity,LoginActivity.class);
			adapter.activity.startActivity(intent);
			SddApplication.clearCurrentUser();
		}
	}
}
