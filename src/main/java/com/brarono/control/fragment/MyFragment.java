package com.brarono.control.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.UserEntity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import jofly.sdd.personal.R;

/**
 * 我的：当前用户、未读消息数，以及用户自己的各页面入口。
 */
public class MyFragment extends Fragment implements View.OnClickListener {

	TextView userName;
	TextView unreadBadge;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_my, container, false);
		userName = (TextView) rootView.findViewById(R.id.fragment_my_user_name);
		unreadBadge = (TextView) rootView.findViewById(R.id.fragment_my_unread);
		userName.setOnClickListener(this);
		refresh();
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refresh();
		}
	}

	/** 按当前用户刷新 */
	public void refresh() {
		UserEntity user = SddApplication.getCurrentUser();
		userName.setText(user == null ? "登录/注册" : user.getRealName());
		updateUnreadBadge();
	}

	/** 未读聊天消息数，没有时隐藏 */
	public void updateUnreadBadge() {
		int count = 0;
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			count += conversation.getUnreadMsgCount();
		}
		unreadBadge.setText(count > 99 ? "99+" : "" + count);
		unreadBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_my_user_name:
			if (SddApplication.getCurrentUser() == null) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			break;
		}
	}
}
