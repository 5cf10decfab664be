/*
 * Deletes a conversation on long press. It removes the conversation by user name through
 * EMChatManager. When an adapter exists, it also drops the row from the activity's conversations
 * list, lowers validCount and redraws. When the count reaches zero, the list is swapped for the
 * empty view.
 */
package com.brarono.control.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMChatManager;

    class JoinMessageItemLongClickListener implements AdapterView.OnItemLongClickListener{

        public JoinMessageItemLongClickListener(JoinMessagesActivity activity) {
            this.activity=activity;
        }

        final JoinMessagesActivity activity;

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            Log.d("JoinMessagesActivity", "conversationList.get(i).getUserName()===" + activity.conversations.get(i).getUserName());
            EMChatManager.getInstance().deleteConversation(activity.conversations.get(i).getUserName());
            // Without an adapter, the conversation is still deleted in the chat SDK, but the list
            // and count are left as they were.
            if (activity.conversationAdapter != null) {
                activity.conversations.remove(i);
                activity.validCount--;
                activity.conversationAdapter.notifyDataSetChanged();
            }
            // Example: with validCount 1, deleting the last row brings it to 0, so listView is
            // hidden and noDataView shown.
            if (activity.validCount == 0) {
                activity.noDataView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
            // Returning true means the long press is consumed.
            return true;
        }
    }
