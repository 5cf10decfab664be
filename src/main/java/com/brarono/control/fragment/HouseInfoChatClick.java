/*
 * Starts a chat with one given consultant when the user is logged in both in the app and in the
 * EMChat service; the consultant's user id, converted to a string, real name and icon go into the
 * intent. If either login is missing, the login screen opens and the stored current user is
 * cleared, so both states are reset together.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.easemob.chat.EMChat;
import com.brarono.control.activity.ChatActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.HouseConsultant;

class HouseInfoChatClick implements View.OnClickListener {

	HouseInfoChatClick(HouseInfoFragment fragment, HouseConsultant consultant) {
		this.fragment = fragment;
		this.consultant = consultant;
	}
	final HouseConsultant consultant;
	final HouseInfoFragment fragment;

	@Override
	public void onClick(View v) {
		Log.d("ChatActivity","user==="+SddApplication.getCurrentUser());
		if (SddApplication.getCurrentUser() != null && EMChat.getInstance().isLoggedIn()) {
			Intent intent = new Intent(fragment.getActivity(),
					ChatActivity.class);
			intent.putExtra("userId",consultant.getUserId()+"");
			intent.putExtra("userName",consultant.getRealName());
			intent.putExtra("userIcon",consultant.getIcon());
			fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(fragment.getActivity(),
					LoginActivity.class);
			fragment.startActivity(intent);
			SddApplication.clearCurrentUser();
			
		}
	}

}
