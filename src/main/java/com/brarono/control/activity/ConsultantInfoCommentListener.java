/*
 * Comment button on the consultant detail screen. It opens the comment screen with the
 * consultant's user id, or toasts that the consultant does not exist when the id is -1.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ConsultantInfoCommentListener implements View.OnClickListener
{
	final ConsultantInfoActivity activity;
	ConsultantInfoCommentListener(ConsultantInfoActivity a_)
	{
		activity=a_;
	}
	@Override
	public void onClick(View v)
	{
		if (activity.consultant.getUserId() == -1l) {
			Toast.makeText(activity.getApplicationContext(), "不存在该顾问",
					Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent(activity, ConsultantCommentActivity.class);
			// The id is put as the value getUserId returns, not as a String the way the chat
			// listeners store it.
			intent.putExtra("userId", activity.consultant.getUserId());
			activity.startActivity(intent);
		}
	}
}
