package com.brarono.control.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarono.control.activity.CallRecordsActivity;
import com.brarono.control.activity.JoinMessagesActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.MessagesActivity;
import com.brarono.control.activity.MyAppointmentActivity;
import com.brarono.control.activity.MyAskHomekActivity;
import com.brarono.control.activity.MyBBSandAActivity;
import com.brarono.control.activity.MyCollectionActivity;
import com.brarono.control.activity.MyCommonToolsActivity;
import com.brarono.control.activity.MyCouponActivity;
import com.brarono.control.activity.MyHouseInspectActivity;
import com.brarono.control.activity.MyHouseReleaseF;
import com.brarono.control.activity.MyJoinCollectActivity;
import com.brarono.control.activity.MyJoinListActivity;
import com.brarono.control.activity.MyNewProjectActivity;
import com.brarono.control.activity.MyOrderActivity;
import com.brarono.control.activity.MyPublishActivity;
import com.brarono.control.activity.MyRRActivity;
import com.brarono.control.activity.MyRentActivity;
import com.brarono.control.activity.MyWalletActivity;
import com.brarono.control.activity.PersonalInformationActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.UserEntity;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import jofly.sdd.personal.R;

/**
 * 我的：当前用户、未读消息数，以及用户自己的各页面入口。
 */
public class MyFragment extends Fragment implements View.OnClickListener, EMEventListener {

	/** 用户自己的各页面：入口的 id 与它打开的页面一一对应 */
	static final int[] ENTRY_IDS = {
			R.id.fragment_my_messages,
			R.id.fragment_my_join_messages,
			R.id.fragment_my_appointment,
			R.id.fragment_my_order,
			R.id.fragment_my_inspect,
			R.id.fragment_my_call_records,
			R.id.fragment_my_wallet,
			R.id.fragment_my_coupon,
			R.id.fragment_my_collection,
			R.id.fragment_my_join_collect,
			R.id.fragment_my_join_list,
			R.id.fragment_my_release,
			R.id.fragment_my_publish,
			R.id.fragment_my_new_project,
			R.id.fragment_my_review,
			R.id.fragment_my_rent,
			R.id.fragment_my_ask,
			R.id.fragment_my_bbs,
			R.id.fragment_my_tools };
	static final Class<?>[] ENTRY_SCREENS = {
			MessagesActivity.class,
			JoinMessagesActivity.class,
			MyAppointmentActivity.class,
			MyOrderActivity.class,
			MyHouseInspectActivity.class,
			CallRecordsActivity.class,
			MyWalletActivity.class,
			MyCouponActivity.class,
			MyCollectionActivity.class,
			MyJoinCollectActivity.class,
			MyJoinListActivity.class,
			MyHouseReleaseF.class,
			MyPublishActivity.class,
			MyNewProjectActivity.class,
			MyRRActivity.class,
			MyRentActivity.class,
			MyAskHomekActivity.class,
			MyBBSandAActivity.class,
			MyCommonToolsActivity.class };

	TextView userName;
	TextView unreadBadge;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_my, container, false);
		userName = (TextView) rootView.findViewById(R.id.fragment_my_user_name);
		unreadBadge = (TextView) rootView.findViewById(R.id.fragment_my_unread);
		userName.setOnClickListener(this);
		for (int id : ENTRY_IDS) {
			rootView.findViewById(id).setOnClickListener(this);
		}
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

	@Override
	public void onResume() {
		super.onResume();
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
	}

	@Override
	public void onPause() {
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onPause();
	}

	/** 新消息到达：在界面线程刷新未读数 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		getActivity().runOnUiThread(new MyFragmentRefreshTask(this));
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
		if (v.getId() == R.id.fragment_my_user_name) {
			startActivity(new Intent(getActivity(), SddApplication.getCurrentUser() == null
					? LoginActivity.class : PersonalInformationActivity.class));
			return;
		}
		for (int i = 0; i < ENTRY_IDS.length; i++) {
			if (ENTRY_IDS[i] == v.getId()) {
				startActivity(new Intent(getActivity(), ENTRY_SCREENS[i]));
			}
		}
	}
}
