/*
 * Runs one chat, with a single user or a group, through the chat SDK. onCreate finds the views and
 * builds the mic level bars and the expression list. openChat then reads the peer from the intent
 * and attaches the input listeners, and loadMessages binds the SDK conversation to a
 * ChatMessageAdapter. Text, voice and image messages go into the conversation through sendMessage,
 * after which the list is redrawn. New messages arrive through onEvent while the screen is
 * resumed, and results from the picker, menu, resend and blacklist screens are sorted by request
 * code in onActivityResult.
 */
package com.brarono.control.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.GroupChangeListener;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.brarono.view.custom.adapter.ChatMessageAdapter;
import com.brarono.view.custom.adapter.ExpressionAdapter;
import com.brarono.view.custom.adapter.VoicePlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

/**
 * 与招商顾问（或群）的聊天：消息列表，文字与表情输入，按住说话，发图片；长按对方头像可把对方移入黑名单。
 * Intent: "userId"、"userName"、"userIcon"；群聊时 "chatType" 为 2 并带 "groupId"。
 */
public class ChatActivity extends BaseActivity implements EMEventListener, View.OnClickListener, View.OnTouchListener {

	/**
	 * Only chatType 2 means a group. Any other value, including the default 1 read in openChat, is
	 * handled as a one-to-one chat.
	 */
	static final int CHATTYPE_GROUP = 2;
	// 请求码：3 消息菜单（ContextMenu），5~14 重发（ResendClickListener），19 图库，25 移入黑名单（AlertLongClickListener）
	static final int REQUEST_CODE_CONTEXT_MENU = 3;
	/**
	 * onActivityResult checks the resend range inclusively, so every request code from 5 through
	 * 14 is treated as a resend.
	 */
	static final int REQUEST_CODE_TEXT = 5;
	static final int REQUEST_CODE_VIDEO = 14;
	static final int REQUEST_CODE_LOCAL = 19;
	static final int REQUEST_CODE_ADD_TO_BLACKLIST = 25;
	// ContextMenu 的结果：1 复制，2 删除
	static final int RESULT_CODE_COPY = 1;
	/**
	 * The context menu returns these as its result code in place of RESULT_OK.
	 */
	static final int RESULT_CODE_DELETE = 2;

	/** 正在播放的语音消息的 id，由 VoicePlayer 设置 */
	public String playingMsgId;

	/**
	 * In a group chat this holds the group id. The conversation lookup, the message receipt, event
	 * matching and voice file names then all use the group id.
	 */
	String toChatUsername;
	String userIcon;
	int chatType;
	String currentGroupId;
	EMConversation conversation;
	ChatMessageAdapter adapter;
	ExpressionAdapter expressionAdapter;
	/**
	 * Set only in group chats, which is why onDestroy checks it for null before removing it.
	 */
	GroupChangeListener groupWatcher;

	ListView listView;
	TextView titleText;
	EditText messageEdit;
	View inputBar, textInputLayout, smileLayout, moreLayout, addLayout, moreButton;
	/** 切回键盘的按钮，只在按住说话时显示 */
	View smilePanel;
	View voiceButton, sendButton, speakButton, recordingLayout;

	/** 录音时显示音量的柱子，voiceFrames 是各级音量的图 */
	ImageView voiceImage;
	Drawable[] voiceFrames;
	Handler micHandler;
	MediaRecorder voiceRecorder;
	/**
	 * It can only run once micHandler exists, and openChat creates micHandler.
	 */
	VoiceAnimator voiceAnimator = new VoiceAnimator();
	private File voiceFile;
	/**
	 * Start of the current recording in milliseconds. The voice length is counted in whole seconds
	 * from here.
	 */
	private long voiceStartTime;
	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		listView = (ListView) findViewById(R.id.chat_list);
		titleText = (TextView) findViewById(R.id.chat_title);
		messageEdit = (EditText) findViewById(R.id.chat_edit);
		inputBar = findViewById(R.id.chat_input_bar);
		textInputLayout = findViewById(R.id.chat_text_input);
		smileLayout = findViewById(R.id.chat_smile);
		moreLayout = findViewById(R.id.chat_more);
		addLayout = findViewById(R.id.chat_add_panel);
		moreButton = findViewById(R.id.chat_panel_close);
		smilePanel = findViewById(R.id.chat_keyboard_mode);
		voiceButton = findViewById(R.id.chat_voice_mode);
		sendButton = findViewById(R.id.chat_send);
		speakButton = findViewById(R.id.chat_press_to_speak);
		recordingLayout = findViewById(R.id.chat_recording);
		voiceImage = (ImageView) findViewById(R.id.chat_mic_image);
		voiceFrames = new Drawable[6];
		for (int i = 0; i < voiceFrames.length; i++) {
			GradientDrawable bar = new GradientDrawable();
			bar.setColor(0xFF1976D2);
			// All bars are 24 wide, and frame i is 12*(i+1) high: 12 for the quietest level up to
			// 72 for frame 5.
			bar.setSize(24, 12 * (i + 1));
			voiceFrames[i] = bar;
		}
		int[] buttons = { R.id.chat_back, R.id.chat_send, R.id.chat_voice_mode, R.id.chat_keyboard_mode,
				R.id.chat_emoji, R.id.chat_add, R.id.chat_panel_close, R.id.chat_picture };
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
		speakButton.setOnTouchListener(this);
		// 表情：SmileUtils 里 ee_1 到 ee_35 的名字，最后是删除键
		List<String> names = new ArrayList<String>();
		// Builds 36 grid items: the 35 expression names, then the delete key name last.
		for (int i = 1; i <= 35; i++) {
			names.add("ee_" + i);
		}
		names.add("delete_expression");
		expressionAdapter = new ExpressionAdapter(this, 1, names);
		((GridView) smileLayout).setAdapter(expressionAdapter);
		openChat();
	}

	/** 读出聊天对象，装上输入的监听，显示会话 */
	void openChat() {
		// A missing "chatType" reads as 1, which takes the one-to-one branch.
		chatType = getIntent().getIntExtra("chatType", 1);
		if (chatType == CHATTYPE_GROUP) {
			toChatUsername = currentGroupId = getIntent().getStringExtra("groupId");
			EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
			// If the SDK has no group with this id, the title falls back to the id itself.
			titleText.setText(group != null ? group.getGroupName() : toChatUsername);
			groupWatcher = new ChatGroupWatcher(this);
			// Registered here and removed in onDestroy, so the watcher lasts as long as the
			// activity.
			EMGroupManager.getInstance().addGroupChangeListener(groupWatcher);
		} else {
			toChatUsername = getIntent().getStringExtra("userId");
			userIcon = getIntent().getStringExtra("userIcon");
			titleText.setText(getIntent().getStringExtra("userName"));
		}
		messageEdit.setOnClickListener(new ChatInputClickListener(this));
		messageEdit.setOnFocusChangeListener(new ChatInputFocusListener(this));
		messageEdit.addTextChangedListener(new ChatTextWatcher(this));
		listView.setOnTouchListener(new ChatTouchListener(this));
		((GridView) smileLayout).setOnItemClickListener(new ChatSmileItemClickListener(this, expressionAdapter));
		// Must exist before any recording starts, because VoiceAnimator both posts to it and sends
		// it the level messages.
		micHandler = new ChatSmileHandler(this);
		loadMessages();
	}

	/** 显示与 toChatUsername 的会话，其未读消息记为已读 */
	void loadMessages() {
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		// Opening the chat marks its messages as read. refreshMessages repeats this, so messages
		// that arrive while the chat is open are not left unread.
		conversation.resetUnreadMsgCount();
		adapter = new ChatMessageAdapter(this, toChatUsername, userIcon);
		listView.setAdapter(adapter);
		listView.setSelection(adapter.getCount() - 1);
	}

	void refreshMessages() {
		// Does nothing until loadMessages has created the adapter.
		if (adapter != null) {
			conversation.resetUnreadMsgCount();
			adapter.notifyDataSetChanged();
			listView.setSelection(adapter.getCount() - 1);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshMessages();
		// Registered in onResume and removed in onPause, so new-message events refresh the list
		// only while the screen is in front. The refresh just before this picks up anything that
		// arrived while it was paused.
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
	}

	@Override
	protected void onPause() {
		super.onPause();
		EMChatManager.getInstance().unregisterEventListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (groupWatcher != null) {
			EMGroupManager.getInstance().removeGroupChangeListener(groupWatcher);
		}
	}

	/** 新消息：是本会话的就刷新列表 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		EMMessage message = (EMMessage) event.getData();
		// In a group the message's recipient is the group id, so the recipient is compared; in a
		// one-to-one chat the sender is. Example: a message from user U to group G matches when
		// toChatUsername is G.
		String from = chatType == CHATTYPE_GROUP ? message.getTo() : message.getFrom();
		if (from != null && from.equals(toChatUsername)) {
			// The refresh changes the ListView, so it is posted to the UI thread whatever thread
			// delivered the event.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					refreshMessages();
				}
			});
		}
	}

	/** 发送文字（表情是其中的文字键）；空的不发 */
	void sendText(String content) {
		// An empty box sends nothing and leaves the edit text as it is.
		if (content.length() > 0) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			message.addBody(new TextMessageBody(content));
			sendMessage(message);
			messageEdit.setText("");
		}
	}

	/** 把消息放进会话；列表画出这条还未发送的消息时，ChatMessageAdapter 发送它 */
	void sendMessage(EMMessage message) {
		if (chatType == CHATTYPE_GROUP) {
			// Group messages are marked as group chat. The receipt is then the group id held in
			// toChatUsername.
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.setReceipt(toChatUsername);
		conversation.addMessage(message);
		refreshMessages();
	}

	/** 把对方移入黑名单：在后台调用 sdk，其间显示进度 */
	void addUserToBlacklist(String username) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("正在移入黑名单...");
		// The dialog cannot be dismissed by touching outside it, so it stays up while the
		// background thread runs.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		new Thread(blacklistTask(username, dialog)).start();
	}

	Runnable blacklistTask(String username, ProgressDialog dialog) {
		return new ChatAddBlacklistRunnable(this, username, dialog);
	}

	/** 隐藏软键盘 */
	void hideKeyboard() {
		// Hiding the keyboard needs the window token of the focused view; with no focused view the
		// call is skipped.
		if (getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_back:
			finish();
			break;
		case R.id.chat_send:
			sendText(messageEdit.getText().toString());
			break;
		case R.id.chat_voice_mode: // 改为按住说话
			hideKeyboard();
			textInputLayout.setVisibility(View.GONE);
			voiceButton.setVisibility(View.GONE);
			moreLayout.setVisibility(View.GONE);
			// INVISIBLE, unlike GONE, keeps the close button's space in the layout.
			moreButton.setVisibility(View.INVISIBLE);
			smilePanel.setVisibility(View.VISIBLE);
			speakButton.setVisibility(View.VISIBLE);
			break;
		case R.id.chat_keyboard_mode: // 改回打字
			smilePanel.setVisibility(View.GONE);
			speakButton.setVisibility(View.GONE);
			textInputLayout.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.VISIBLE);
			break;
		case R.id.chat_emoji:
		case R.id.chat_add: // 打开表情面板或更多面板
			hideKeyboard();
			// One case serves both buttons. The emoji button shows the expression grid and hides
			// the add panel, and the add button does the reverse. Either way the outer panel and
			// its close button appear.
			boolean emoji = v.getId() == R.id.chat_emoji;
			smileLayout.setVisibility(emoji ? View.VISIBLE : View.GONE);
			addLayout.setVisibility(emoji ? View.GONE : View.VISIBLE);
			moreLayout.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.VISIBLE);
			break;
		case R.id.chat_panel_close:
			moreLayout.setVisibility(View.GONE);
			moreButton.setVisibility(View.INVISIBLE);
			break;
		case R.id.chat_picture:
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					REQUEST_CODE_LOCAL);
			break;
		default:
			break;
		}
	}

	/** 按住说话：按下开始录音，松开发出语音（不足一秒的不发），在按钮外松开则取消 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Any voice message still playing is stopped before recording starts.
			if (VoicePlayer.playing) {
				VoicePlayer.currentPlayer.stopPlayback();
			}
			// The file name is the peer id plus the current time in milliseconds, in the cache
			// directory, so each press writes a new file.
			voiceFile = new File(getCacheDir(), toChatUsername + System.currentTimeMillis() + ".amr");
			voiceRecorder = new MediaRecorder();
			try {
				voiceRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				voiceRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
				voiceRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				voiceRecorder.setOutputFile(voiceFile.getAbsolutePath());
				voiceRecorder.prepare();
				runOnUiThread(new ChatVoiceStartRunnable(this));
			} catch (Exception e) {
				// If setup or prepare throws, the recorder is released and the touch is not
				// consumed. Because voiceRecorder is left null, the matching up event also returns
				// false.
				voiceRecorder.release();
				voiceRecorder = null;
				return false;
			}
			voiceStartTime = System.currentTimeMillis();
			recordingLayout.setVisibility(View.VISIBLE);
			startVoiceAnimation();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Covers the end of a press whose recording never started.
			if (voiceRecorder == null) {
				return false;
			}
			stopVoiceAnimation();
			recordingLayout.setVisibility(View.GONE);
			// Integer division truncates. A 1,900 ms press gives 1 second and is sent; a 900 ms
			// press gives 0 and is discarded.
			int seconds = (int) ((System.currentTimeMillis() - voiceStartTime) / 1000);
			try {
				runOnUiThread(new ChatVoiceStopRunnable(this));
			} catch (RuntimeException e) { // 没录到声音
				seconds = 0;
			}
			voiceRecorder.release();
			voiceRecorder = null;
			// The release point is compared with the button's own bounds. Lifting after sliding
			// off the button, or a cancel event, deletes the file instead of sending it.
			boolean inside = event.getX() >= 0 && event.getX() <= v.getWidth() && event.getY() >= 0
					&& event.getY() <= v.getHeight();
			if (event.getAction() == MotionEvent.ACTION_UP && inside && seconds > 0) {
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
				message.addBody(new VoiceMessageBody(voiceFile, seconds));
				sendMessage(message);
			} else {
				voiceFile.delete();
			}
			return true;
		default:
			return false;
		}
	}

	void startVoiceAnimation() {
		voiceAnimator.startAnimation();
	}

	void stopVoiceAnimation() {
		voiceAnimator.stopAnimation();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The menu's answer comes as a result code other than RESULT_OK, so its request is checked
		// before the RESULT_OK branch. Null data means the menu was closed without a choice.
		if (requestCode == REQUEST_CODE_CONTEXT_MENU && data != null) {
			EMMessage message = adapter.getItem(data.getIntExtra("position", -1));
			// Only text messages are copied; for other types the copy choice does nothing.
			if (resultCode == RESULT_CODE_COPY && message.getBody() instanceof TextMessageBody) {
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
						ClipData.newPlainText("message", ((TextMessageBody) message.getBody()).getMessage()));
			} else if (resultCode == RESULT_CODE_DELETE) {
				conversation.removeMessage(message.getMsgId());
				refreshMessages();
			}
		} else if (resultCode == RESULT_OK && data != null) {
			if (requestCode == REQUEST_CODE_ADD_TO_BLACKLIST) {
				// The user put on the blacklist is the sender of the message at the returned
				// position.
				addUserToBlacklist(adapter.getItem(data.getIntExtra("position", -1)).getFrom());
			} else if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
				// The URI's own path is used only when the query returns no cursor. A cursor with
				// no rows sets the path to null, and nothing is sent.
				String path = data.getData().getPath();
				Cursor cursor = getContentResolver().query(data.getData(),
						new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				if (cursor != null) {
					path = cursor.moveToFirst() ? cursor.getString(0) : null;
					cursor.close();
				}
				if (path != null) {
					EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
					message.addBody(new ImageMessageBody(new File(path)));
					sendMessage(message);
				}
			} else if (requestCode >= REQUEST_CODE_TEXT && requestCode <= REQUEST_CODE_VIDEO) { // 重发
				// Setting the status back to CREATE makes the adapter treat the message as unsent
				// again on this refresh.
				adapter.getItem(data.getIntExtra("position", -1)).status = EMMessage.Status.CREATE;
				refreshMessages();
			}
		}
	}

	/** 录音时每 0.1 秒按录音的音量让 micHandler 换一次 voiceImage 的图 */
	class VoiceAnimator implements Runnable {

		void startAnimation() {
			micHandler.post(this);
		}

		void stopAnimation() {
			micHandler.removeCallbacks(this);
		}

		@Override
		public void run() {
			if (voiceRecorder != null) {
				// getMaxAmplitude is at most 32767, so the level is amplitude × 6 / 32768. For
				// example, 16384 gives 3 and 32767 gives 5, which is the last frame.
				int level = voiceRecorder.getMaxAmplitude() * voiceFrames.length / 32768;
				micHandler.sendEmptyMessage(Math.min(level, voiceFrames.length - 1));
				// Reposts itself every 100 ms only while voiceRecorder is set, so the loop ends on
				// its own once the recorder is released and nulled. stopAnimation also removes any
				// pending post.
				micHandler.postDelayed(this, 100);
			}
		}
	}

	/** 群聊时：自己被移出群或群被解散，是当前的群就提示并关闭聊天 */
	static class ChatGroupWatcher implements GroupChangeListener {

		final ChatActivity activity;

		ChatGroupWatcher(ChatActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onUserRemoved(String groupId, String groupName) {
			// Both callbacks pass the group id to a runnable that runs on the activity's UI
			// thread.
			activity.runOnUiThread(new ChatGroupDeletedRunnable(this, groupId));
		}

		@Override
		public void onGroupDestroy(String groupId, String groupName) {
			activity.runOnUiThread(new ChatCurrentGroupDeletedRunnable(this, groupId));
		}
	}
}
