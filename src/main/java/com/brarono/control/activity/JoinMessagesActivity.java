/*
 * Lists the user's chat conversations that are flagged 1 in UserPrefs, and fetches those users'
 * profiles from the server. onCreate copies all non-empty conversations, ordered by last message
 * time, then initDialogs removes the unflagged ones and sends the remaining user names in one
 * request. onAdded passes the JSON reply to JoinConsultantListLoader on the UI thread. While the
 * screen is resumed, new-message, delivery and read events post a refresh runnable. The soft
 * keyboard is hidden in onDestroy.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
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
import com.brarono.tools.UserPrefs;
import com.brarono.view.custom.adapter.ConsultantListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class JoinMessagesActivity extends BaseLoadingActivity implements EMEventListener, ItemListener{

	ListView listView;
	ConsultantListAdapter conversationAdapter;
	TextView noDataView;
	
	UserPrefs chatUserHelper;
	
	List<HouseConsultant> consultants;

	private InputMethodManager inputMethodManager;

	/**
	 * Filled in sorted order in onCreate; initDialogs then removes unflagged entries in place, so
	 * it ends up holding only the kept conversations.
	 */
	List<EMConversation> conversations = new ArrayList<EMConversation>();
	
	/**
	 * Counts the names kept by initDialogs and is also the next free slot in its name array.
	 */
	int validCount = 0;
	public RelativeLayout errorLayout;
	public TextView errorMsg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.join_conversation_history);
		chatUserHelper = new UserPrefs(this);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		errorLayout = (RelativeLayout) findViewById(R.id.rl_error_item);
		errorMsg = (TextView) errorLayout.findViewById(R.id.tv_connect_errormsg);
		// 获取所有会话
		conversations.addAll(getSortedConversations());
		listView = (ListView)findViewById(R.id.list);
		noDataView = (TextView)findViewById(R.id.join_conversation_history_no_data_img);
		
		initDialogs();
		
		
		
		// 设置item点击事件
		String st1 = getResources().getString(R.string.Cant_chat_with_yourself);
		listView.setOnItemClickListener(new JoinMessageItemClickListener(this, st1));

		registerForContextMenu(listView);

		listView.setOnTouchListener(new JoinMessagesTouchListener(this));
		findViewById(R.id.activity_message_back_btn).setOnClickListener(new JoinMessagesBackClickListener(this));
		findViewById(R.id.message_title).setOnClickListener(new JoinMessagesCloseClickListener(this));
		listView.setOnItemLongClickListener(new JoinMessageItemLongClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The adapter can still be null here, so the list is refreshed only once it exists.
		if (conversationAdapter != null) {
			 conversationAdapter.notifyDataSetChanged();
		}
		// Registered on resume and removed in onPause, so events reach this activity only while it
		// is in the foreground.
		EMChatManager.getInstance().registerEventListener(
				this,
				new EMNotifierEvent.Event[] {
						EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventDeliveryAck,
						EMNotifierEvent.Event.EventReadAck });

	}
	
	@Override
	protected void onPause() {
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onPause();
	}

	/**
	 * Walks from the end so that remove(i) shifts only entries already visited. Kept names are
	 * packed at the front of the array in reverse list order. For example, with 3 conversations
	 * whose flags at 2, 1, 0 are 1, 0, 1, the array gets name2 then name0, validCount becomes 2,
	 * and the list becomes [conv0, conv2].
	 */
	private void initDialogs() {
		int size = conversations.size();
		String[] array = new String[size];
		for (int i = size - 1; i >= 0; --i) {
			EMConversation conv = conversations.get(i);
			if(chatUserHelper.getFlag(conv.getUserName()) == 1){
				array[validCount] = conv.getUserName();
				validCount ++;
			}else{
				conversations.remove(i);
			}
			Log.d("JoinMessagesActivity", "array[" + i + "]===" + array[i]);
		}
		// With no flagged conversation, the no-data view replaces the list and no request is sent.
		if(validCount == 0){
			noDataView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			Map<String,Object> params = new HashMap<String, Object>();
			// The copy drops the unused trailing null slots, so exactly validCount user names are
			// sent.
			params.put("userIds", Arrays.copyOf(array, validCount));
			MapRequest request = new MapRequest("http://www.server.example/user_mobile/user/getCharUserInfos.do", params);
			request.setListener(this);
			TaskEvent event = new TaskEvent(1, request);
			TaskQueue.getInstance().enqueue(event);
			showSloadingDialog(true);
		}
	}

	/**
	 * Hides the soft keyboard when the window's input mode is not already hidden and some view has
	 * focus.
	 */
	void initTitleBar() {
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN	&& getCurrentFocus() != null)
			inputMethodManager.hideSoftInputFromWindow(
					JoinMessagesActivity.this.getCurrentFocus()
							.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);  
	}

	/**
	 * Pairs each conversation that has messages with its last message time, sorts the pairs, then
	 * returns only the conversations. If sorting throws, the trace is printed and the pairs keep
	 * the hash table's order.
	 */
	private List<EMConversation> getSortedConversations() {
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime,将message time作为第一排序 
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations without messages are skipped, since they have no last message time
                // to sort by.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            sortByTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }
	
	/**
     * 根据最后一条消息的时间排序
     */
    private void sortByTime(List<Pair<Long, EMConversation>> usingMessageList) {
        // The order comes from ConversationPairComparator, applied to the pairs' time keys.
        Collections.sort(usingMessageList, new ConversationPairComparator(this));
    }
	
	
	/**
	 * The same kind-1 reply is the only one expected, so no kind check is made before the loader
	 * runs.
	 */
	@Override
	public void onAdded(Task task) {
		String result = task.getPayload().toString();
		Log.d("JoinMessagesActivity", "json===" + result);
		showSloadingDialog(false);
		runOnUiThread(new JoinConsultantListLoader(this, result));
	}

	@Override
	public void onRemoved(Task task) {

	}

	/**
	 * Each registered event posts the same refresh runnable, whatever its type.
	 */
	@Override
	public void onEvent(EMNotifierEvent event) {
		runOnUiThread(new JoinMessagesRefreshRunnable(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides any open keyboard as the screen is destroyed.
		initTitleBar();
	}

}
