/*
 * Lists recent chat conversations from the Easemob SDK and asks the server for details of each
 * chat partner. onCreate gathers the non-empty conversations, orders them with
 * ConversationTimeComparator, then sends their user names in one request. ConsultantListLoader
 * turns the reply into the list on the UI thread. While the screen is in the foreground it listens
 * for new messages and delivery or read acknowledgements, and refreshes on each through
 * ConversationRefreshTask.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.adapter.ChatHistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 最近会话列表
 */
public class MessagesActivity extends BaseActivity implements EMEventListener, ItemListener
{

	public RelativeLayout errorLayout;
	public TextView errorText;

	private InputMethodManager inputMethodManager;
	ListView listView;
	ChatHistoryAdapter conversationAdapter;
	/**
	 * Holds conversations in the order sortConversations left them. initDialogs builds its id
	 * array from this list, so the list must be filled first.
	 */
	List<EMConversation> conversations = new ArrayList<EMConversation>();
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_conversation_history);

		inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		errorLayout = (RelativeLayout)findViewById(R.id.rl_error_item);
		errorText = (TextView)errorLayout.findViewById(R.id.tv_connect_errormsg);

		// Must come before initDialogs, which sends one id per entry of this list.
		conversations.addAll(loadConversations());
		initDialogs();
		listView = (ListView)findViewById(R.id.list);
		String st3 = getResources().getString(R.string.Cant_chat_with_yourself);
		// The localized text for trying to chat with yourself is read once here and handed to the
		// click listener.
		listView.setOnItemClickListener(new ConversationClickListener(this,st3));
		registerForContextMenu(listView);
		listView.setOnTouchListener(new HideKeyboardTouchListener(this));
		findViewById(R.id.activity_message_back_btn).setOnClickListener(new MessagesCloseListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The adapter may not exist yet; the null check skips the refresh until one is set.
		if (conversationAdapter != null)
		{
			conversationAdapter.notifyDataSetChanged();
		}
		// Registering here and unregistering in onPause means SDK events are delivered only while
		// this screen is in the foreground.
		EMChatManager.getInstance().registerEventListener(this,
		new EMNotifierEvent.Event[]
		{ EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });
	}

	@Override
	protected void onPause()
	{
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onPause();
	}
	List<HouseConsultant> consultants;
	private void initDialogs()
	{
		// One user name per conversation, in list order. With no conversations, an empty array is
		// still sent.
		String[] array = new String[conversations.size()];
		for(int i=0;i<array.length;i++)
		{
			array[i]=conversations.get(i).getUserName();
			Log.d("MessagesActivity", "array["+i+"]==="+array[i]);
		}
		final Map<String, Object> map = new HashMap<String, Object>();
		map.put("userIds", array);

		MapRequest request = new MapRequest("http://www.house-app.example/user_mobile/user/getCharUserInfos.do", map);
		request.setListener(this);
		// Event id 1 with this activity as listener, so the reply arrives in onAdded.
		TaskEvent event = new TaskEvent(1, request);
		TaskQueue.getInstance().enqueue(event);
		this.showLoadingDialog(true);
	}

	void initTitleBar()
	{
		// Hides the keyboard only when the window's soft input mode is not set to hidden and some
		// view has focus, because hideSoftInputFromWindow needs that view's window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
		{
			if (getCurrentFocus() != null)
			{
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * 获取所有会话
	 */
	private List<EMConversation> loadConversations()
	{
		Hashtable<String, EMConversation> datas = EMChatManager.getInstance().getAllConversations();
		List<Pair<Long, EMConversation>> sorts = new ArrayList<Pair<Long, EMConversation>>();

		// 过滤掉messages size为0的conversation
		synchronized (datas)
		{
			for (EMConversation conversation : datas.values())
			{
				// Conversations with no messages are dropped. Every kept one therefore has a last
				// message, whose time is stored beside it in the pair.
				if (conversation.getAllMessages().size() != 0)
				{
					sorts.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
				}
			}
		}
		try
		{
			// If sorting throws, the stack trace is printed and the list keeps whatever order it
			// was left in.
			sortConversations(sorts);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		List<EMConversation> myConversations = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sort : sorts)
		{
			// Drops the time keys and keeps only the conversations, in sorted order.
			myConversations.add(sort.second);
		}
		return myConversations;
	}

	/**
	 * 对会话排序
	 */
	private void sortConversations(List<Pair<Long, EMConversation>> sorts)
	{
		Collections.sort(sorts, new ConversationTimeComparator(this));
	}

	@Override
	public void onAdded(Task request) {
		String json = request.getPayload().toString();
		Log.d("MessagesActivity", "json==="+json);
		// Hides the loading dialog shown in initDialogs, then hands the JSON to
		// ConsultantListLoader on the UI thread.
		showLoadingDialog(false);
		runOnUiThread(new ConsultantListLoader(this, json));
	}

	@Override
	public void onRemoved(Task request) {
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * 刷新UI
	 */
	@Override
	public void onEvent(EMNotifierEvent event)
	{
		// 要刷新ui
		runOnUiThread(new ConversationRefreshTask(this));
	}

}
