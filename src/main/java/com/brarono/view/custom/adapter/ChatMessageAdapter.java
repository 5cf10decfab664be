/*
 * The adapter keeps an array snapshot of the conversation's messages and takes a fresh one on each
 * notifyDataSetChanged; the constructor takes the first snapshot. getView binds a recycled row: it
 * stops any progress timer left over from that row's earlier message, then sets the time, avatar,
 * content and status views. A row's message status decides what happens next: show the fail icon,
 * start sending, or poll progress every half second. SDK callbacks arrive on other threads, so
 * every view change they cause is posted through context.runOnUiThread. Helper listeners receive
 * the adapter, and the row position or message, when they are created.
 */
package com.brarono.view.custom.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.brarono.tools.AvatarLoader;
import com.brarono.tools.ChatUtil;
import com.brarono.tools.SmileUtils;

import java.util.Date;
import java.util.Timer;

import jofly.sdd.personal.R;

/**
 * 聊天界面的消息，一条一行：发出的用 row_sent_message，收到的用 row_received_message。文字（表情键显示成表情）、
 * 图片、语音各在行中自己的视图里，其他类型只显示摘要。发出而还未发送（CREATE）的消息在画出时发送，
 * 发送失败的点失败图标可重发；长按对方的头像可把对方移入黑名单。
 */
public class ChatMessageAdapter extends BaseAdapter {

	/**
	 * Package-visible so that helpers such as ChatRowHolder can post work to the UI thread.
	 */
	final Activity context;
	private final LayoutInflater inflater;
	private final EMConversation conversation;
	private final String username;
	private final String userIcon;
	/**
	 * The ListView only ever sees this array, so the list does not change between notifications
	 * even if the conversation gains messages.
	 */
	private EMMessage[] messages;

	public ChatMessageAdapter(Activity context, String username, String userIcon) {
		this.context = context;
		this.username = username;
		this.userIcon = userIcon;
		inflater = LayoutInflater.from(context);
		conversation = EMChatManager.getInstance().getConversation(username);
		// This must run here, or getCount would read a null array.
		notifyDataSetChanged();
	}

	/** 重读会话的消息后刷新 */
	@Override
	public void notifyDataSetChanged() {
		// The copy is made while holding the conversation's monitor.
		synchronized (conversation) {
			messages = conversation.getAllMessages().toArray(new EMMessage[0]);
		}
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		return messages[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// 0 is sent and 1 is received. These values must match getViewTypeCount and the layout
		// chosen in getView, or a recycled row could have the wrong layout.
		return messages[position].direct == EMMessage.Direct.SEND ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = messages[position];
		boolean send = message.direct == EMMessage.Direct.SEND;
		if (convertView == null) {
			convertView = inflater.inflate(send ? R.layout.row_sent_message : R.layout.row_received_message, parent,
					false);
			// The holder is created once for each inflated row and reused on every later bind.
			convertView.setTag(new MessageViewHolder(convertView));
		}
		MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
		// Stops the timer of the message this recycled row showed before, so it cannot keep
		// updating this row.
		if (holder.progressTimer != null) {
			holder.progressTimer.cancel();
			holder.progressTimer = null;
		}
		// 与上一条相隔一分钟以上才显示时间
		boolean showTime = position == 0 || message.getMsgTime() - messages[position - 1].getMsgTime() > 60000;
		// Example: messages at 10000 and 70000 ms are exactly 60000 ms apart, so the second hides
		// its time; one millisecond more would show it.
		holder.timeText.setVisibility(showTime ? View.VISIBLE : View.GONE);
		holder.timeText.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
		if (!send) {
			// Only received rows load an avatar; sent rows leave theirs as the layout sets it.
			AvatarLoader.loadAvatar(context, userIcon, holder.avatar);
			holder.avatar.setOnLongClickListener(new AlertLongClickListener(this, "移入到黑名单？", position));
		}

		// All three content views are hidden first, because a recycled row may still be showing
		// another message type.
		holder.text.setVisibility(View.GONE);
		holder.image.setVisibility(View.GONE);
		holder.voiceLayout.setVisibility(View.GONE);
		switch (message.getType()) {
		case TXT:
			holder.text.setVisibility(View.VISIBLE);
			// SPANNABLE keeps the emoji ImageSpans that getSmiledText added.
			holder.text.setText(SmileUtils.getSmiledText(context, ((TextMessageBody) message.getBody()).getMessage()),
					TextView.BufferType.SPANNABLE);
			holder.text.setOnLongClickListener(new TextMenuLongClickListener(this, position));
			break;
		case IMAGE:
			ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of the width and height, e.g. 1600x1200 becomes 400x300, which
			// is 1/16 of the pixels.
			options.inSampleSize = 4; // 行里只显示缩小的图
			holder.image.setVisibility(View.VISIBLE);
			holder.image.setImageBitmap(BitmapFactory.decodeFile(imageBody.getLocalUrl(), options));
			holder.image.setOnClickListener(new ImageClickListener(this, imageBody.getLocalUrl(), message,
					imageBody.getRemoteUrl()));
			holder.image.setOnLongClickListener(new ImageMenuLongClickListener(this, position));
			break;
		case VOICE:
			VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
			holder.voiceLayout.setVisibility(View.VISIBLE);
			holder.voiceLength.setText(voiceBody.getLength() + "\"");
			holder.voice.setImageResource(send ? R.drawable.chatto_voice_playing : R.drawable.chatfrom_voice_playing);
			holder.voice.setOnClickListener(new VoicePlayer(message, holder.voice, holder.unreadIcon, this, context,
					username));
			holder.voice.setOnLongClickListener(new VoiceMenuLongClickListener(this, position));
			// Guarded by !send because only received rows have the unread icon.
			if (!send) {
				holder.unreadIcon.setVisibility(message.isListened() ? View.INVISIBLE : View.VISIBLE);
			}
			break;
		default:
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(ChatUtil.getMessageSummary(message, context));
			// Non-video types get null to clear any long-click listener a recycled row still
			// carries.
			holder.text.setOnLongClickListener(message.getType() == EMMessage.Type.VIDEO
					? new VideoMenuLongClickListener(this, position) : null);
			break;
		}

		// Reset on every bind; the branches below show these views again only when needed.
		holder.progressText.setVisibility(View.GONE);
		holder.failIcon.setVisibility(View.GONE);
		holder.progressBar.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
		if (send && message.status == EMMessage.Status.FAIL) {
			holder.failIcon.setVisibility(View.VISIBLE);
			holder.failIcon.setOnClickListener(new ResendClickListener(this, position, message));
		} else if (send && message.status == EMMessage.Status.CREATE) {
			// Sending a newly created message starts when its row is drawn.
			sendMsgInBackground(message, holder);
		} else if (message.status == EMMessage.Status.INPROGRESS && message.getBody() instanceof FileMessageBody) {
			// 图片、语音在传送中：每半秒显示一次进度，直到成功或失败
			Timer timer = new Timer();
			holder.progressTimer = timer;
			// The first run is immediate, then every 500 ms. The timer is kept in the holder so
			// the row's next bind can cancel it.
			timer.schedule(send ? new ProgressTimerTask(this, holder, message, timer)
					: new ProgressPollTask(this, holder, message, timer), 0, 500);
		}
		return convertView;
	}

	/** 发送一条消息：图片的进度由 ChatRowHolder 显示，其余的发完后由 MessageStatusTask 刷新 */
	void sendMsgInBackground(final EMMessage message, final MessageViewHolder holder) {
		// Shown at once, before the SDK reports anything.
		holder.progressBar.setVisibility(View.VISIBLE);
		if (message.getType() == EMMessage.Type.IMAGE) {
			holder.progressText.setVisibility(View.VISIBLE);
			holder.progressText.setText("0%");
			// Image sends report their percentage through ChatRowHolder.
			EMChatManager.getInstance().sendMessage(message, new ChatRowHolder(this, holder));
		} else {
			// Other message types get no progress updates; success and error both post the same
			// MessageStatusTask to the UI thread.
			EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
				@Override
				public void onSuccess() {
					context.runOnUiThread(new MessageStatusTask(ChatMessageAdapter.this, message, holder));
				}

				@Override
				public void onError(int code, String error) {
					context.runOnUiThread(new MessageStatusTask(ChatMessageAdapter.this, message, holder));
				}

				@Override
				public void onProgress(int progress, String status) {
				}
			});
		}
	}

	/** 一行里的视图；progressBar、progressText、failIcon 显示发送或下载的进度与失败 */
	static class MessageViewHolder {
		final TextView timeText, text, voiceLength, progressText;
		final ImageView avatar, image, voice, unreadIcon, failIcon;
		final View voiceLayout;
		final ProgressBar progressBar;
		Timer progressTimer; // 这一行当前显示进度的计时器

		/**
		 * Each view is looked up once here, so binds do not call findViewById again.
		 */
		MessageViewHolder(View row) {
			timeText = (TextView) row.findViewById(R.id.chat_row_time);
			avatar = (ImageView) row.findViewById(R.id.chat_row_avatar);
			text = (TextView) row.findViewById(R.id.chat_row_text);
			image = (ImageView) row.findViewById(R.id.chat_row_image);
			voiceLayout = row.findViewById(R.id.chat_row_voice_layout);
			voice = (ImageView) row.findViewById(R.id.chat_row_voice);
			voiceLength = (TextView) row.findViewById(R.id.chat_row_voice_length);
			unreadIcon = (ImageView) row.findViewById(R.id.chat_row_unread); // 只有收到的行有
			progressBar = (ProgressBar) row.findViewById(R.id.chat_row_progress);
			progressText = (TextView) row.findViewById(R.id.chat_row_percentage);
			failIcon = (ImageView) row.findViewById(R.id.chat_row_fail);
		}
	}
}
