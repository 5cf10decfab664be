/*
 * Opens a chat with the fragment's current consultant under the same two-part login check as the
 * chat button, reading fragment.consultant at click time rather than at construction.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChat;
import com.brarono.control.activity.ChatActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.SddApplication;

class HouseInfoConsultClick implements View.OnClickListener {

	HouseInfoConsultClick(HouseInfoFragment fragment) {
		this.fragment = fragment;

	}

	final HouseInfoFragment fragment;

	@Override
	public void onClick(View v) {
		if (SddApplication.getCurrentUser() != null
				&& EMChat.getInstance().isLoggedIn()) {
			// With no consultant loaded yet the click does nothing, even when logged in.
			if (fragment.consultant != null) {
				Intent intent = new Intent(fragment.getActivity(),
						ChatActivity.class);
				intent.putExtra("userId", fragment.consultant.getUserId() + "");
				intent.putExtra("userName", fragment.consultant.getRealName());
				intent.putExtra("userIcon", fragment.consultant.getIcon());
				fragment.startActivity(intent);
			}
		} else {
			Intent intent = new Intent(fragment.getActivity(),
					LoginActivity.class);
			fragment.startActivity(intent);
			SddApplication.clearCurrentUser();

		}

	}
}
