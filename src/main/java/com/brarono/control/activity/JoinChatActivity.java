/*
 * Consultant chat built on the base chat activity, where openChat branches on chatType. A group
 * chat takes the groupId extra as partner and title and opens at once. A one-to-one chat first
 * sends the consultant's user id to the server; onAdded hands the reply to the UI thread, and
 * bindConsultant follows from it. bindConsultant sets the partner, icon, title and call button,
 * records the partner in UserPrefs and registers a group listener.
 */
package com.brarono.control.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.GridView;

import com.easemob.chat.EMGroupManager;
import com.easemob.chat.GroupChangeListener;
import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.UserPrefs;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 与品牌招商顾问的聊天（加盟）：界面与收发同 ChatActivity。顾问（Intent 的 "HouseConsultant"）的信息先向服务器取，
 * 取到后才显示会话，标题栏的电话键拨给顾问；聊过的顾问记在 UserPrefs 里，JoinMessagesActivity 只列这些会话。
 * 群聊时 "chatType" 为 2 并带 "groupId"。
 */
public class JoinChatActivity extends ChatActivity implements ItemListener {

	HouseConsultant consultant;
	/** 与 ChatActivity 的 voiceButton、smilePanel 是同一个按钮 */
	View recordButton;
	View smileGridLayout;

	@Override
	void openChat() {
		// The aliases are set first, so later code can use either name.
		recordButton = voiceButton;
		smileGridLayout = smilePanel;
		// A missing chatType extra means 1, the one-to-one case.
		chatType = getIntent().getIntExtra("chatType", 1);
		if (chatType == CHATTYPE_GROUP) {
			// Both the chat partner and the current group take the group id.
			toChatUsername = currentGroupId = getIntent().getStringExtra("groupId");
			titleText.setText(toChatUsername);
			initChatView();
			loadMessages();
		} else {
			// The HouseConsultant extra must be present; if it is absent, consultant is null and
			// the next line throws.
			consultant = (HouseConsultant) getIntent().getSerializableExtra("HouseConsultant");
			Map<String, Object> params = new HashMap<String, Object>();
			// The server expects an array of ids; here it holds one, the consultant's user id as a
			// string.
			params.put("userIds", new String[] { "" + consultant.getUserId() });
			MapRequest request = new MapRequest("http://www.server.example/user_mobile/user/getCharUserInfos.do", params);
			request.setListener(this);
			TaskQueue.getInstance().enqueue(new TaskEvent(1, request));
			showSloadingDialog(true);
		}
	}

	@Override
	public void onAdded(Task task) {
		// Reply callback: the dialog is closed here, and parsing is queued on the UI thread.
		showSloadingDialog(false);
		runOnUiThread(new ConsultantInfoLoader2(this, task.getPayload().toString()));
	}

	@Override
	public void onRemoved(Task task) {
	}

	/** 显示顾问：标题为其名字，电话键拨给他；记下他是加盟的联系人 */
	void bindConsultant() {
		// The partner is the consultant's user id as a string, the same id sent in the info
		// request.
		toChatUsername = "" + consultant.getUserId();
		userIcon = consultant.getIcon();
		titleText.setText(consultant.getChatName());
		View call = findViewById(R.id.chat_call);
		call.setVisibility(View.VISIBLE);
		call.setOnClickListener(new CallJoinConsultantListener(this));
		new UserPrefs(this).setFlag(toChatUsername);
		groupWatcher = new UserGroupMonitor(this);
		// The listener is kept in groupWatcher as well as registered with the group manager.
		EMGroupManager.getInstance().addGroupChangeListener(groupWatcher);
	}

	/** 装上输入的监听 */
	void initChatView() {
		messageEdit.setOnClickListener(new InputBarClickListener(this));
		messageEdit.setOnFocusChangeListener(new InputBarFocusListener(this));
		messageEdit.addTextChangedListener(new SearchTextWatcher(this));
		listView.setOnTouchListener(new ChatTouchListener2(this));
		((GridView) smileLayout).setOnItemClickListener(new SmileItemClickListener(this, expressionAdapter));
		micHandler = new JoinChatImageHandler(this);
	}

	void hideSoftInput() {
		hideKeyboard();
	}

	@Override
	Runnable blacklistTask(String username, ProgressDialog dialog) {
		return new BlacklistAddTask(this, username, dialog);
	}

	/**
	 * The voice-animation hooks are answered by reloading the list on start and scrolling to its
	 * end on stop, both on the UI thread.
	 */
	@Override
	void startVoiceAnimation() {
		runOnUiThread(new ChatReloadRunnable(this));
	}

	@Override
	void stopVoiceAnimation() {
		runOnUiThread(new ChatScrollToEndRunnable(this));
	}

	/** 被移出的或解散的群的 id 是当前顾问时，提示并关闭聊天 */
	static class UserGroupMonitor implements GroupChangeListener {

		final JoinChatActivity activity;

		UserGroupMonitor(JoinChatActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onUserRemoved(String groupId, String groupName) {
			// Group events may arrive off the UI thread, so each one is posted there.
			activity.runOnUiThread(new GroupClosedRunnable(this, groupId));
		}

		@Override
		public void onGroupDestroy(String groupId, String groupName) {
			activity.runOnUiThread(new CurrentGroupDismissRunnable(this, groupId));
		}
	}
}
