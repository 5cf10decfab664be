/*
 * Opens a chat when a conversation row is tapped. A row whose user name equals the signed-in
 * user's only shows the hint message. A single chat looks up the matching HouseConsultant by user
 * id and opens JoinChatActivity only if chatUserHelper flags that id with 1. A group chat passes
 * chatType 2 and the group id instead.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.brarono.control.UserSession;
import com.brarono.model.entity.HouseConsultant;

    class JoinMessageItemClickListener implements AdapterView.OnItemClickListener{
        public JoinMessageItemClickListener(JoinMessagesActivity activity,String hint) {
            this.activity=activity;
            this.message=hint;
        }
        final JoinMessagesActivity activity;
        final String message;

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The adapter item at the tapped position must be an EMConversation, or the cast
            // fails.
            EMConversation conversation =(EMConversation) (activity.conversationAdapter.getItem(i));
            String username = conversation.getUserName();
            // 屏蔽自己
            if (username.equals(UserSession.getInstance().getUserName())) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
                // start chating
                Intent intent = new Intent(activity, JoinChatActivity.class);
                if (!conversation.isGroup()) {
                    // User names are compared with each consultant's id as a string, so user name
                    // "42" matches getUserId() 42. The first match wins.
                    HouseConsultant container = null;
                    int size = activity.consultants.size();
                    for (int j = 0; j < size; j++) {
                        if (username.equals(activity.consultants.get(j).getUserId() + "")) {
                            container = activity.consultants.get(j);
                            break;
                        }
                    }
                    // With no match, a new empty HouseConsultant is used, and the flag check below
                    // runs on its id.
                    if (container == null) {
                        container = new HouseConsultant();
                    }
                    // Any flag value other than 1 blocks the chat with a fixed toast and opens
                    // nothing.
                    if (activity.chatUserHelper.getFlag(container.getUserId() + "") != 1) {
                        Toast.makeText(activity.getApplication(), "不是加盟的联系人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.putExtra("HouseConsultant", container);
                } else {
                    // Group chats skip the consultant lookup and flag check.
                    intent.putExtra("chatType", 2);
                    intent.putExtra("groupId", username);
                }
                activity.startActivity(intent);
            }
        }

    }
