/*
 * Opens a chat for a tapped conversation, but only toasts a warning when the conversation's user
 * name is the session's own. For a one-to-one chat, it passes the user id plus the matching
 * consultant's name and icon. For a group chat, it passes chat type 2 and the group id.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.brarono.control.UserSession;
import com.brarono.model.entity.HouseConsultant;

class ConversationClickListener implements AdapterView.OnItemClickListener {
    final MessagesActivity activity;
    final String selfChatWarning;
    ConversationClickListener(MessagesActivity activity,String selfChatWarning){
        this.activity = activity;
        this.selfChatWarning = selfChatWarning;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row is read from conversationAdapter, not adapterView, so positions must follow that
        // adapter's order.
        EMConversation conversation = ((EMConversation) activity.conversationAdapter.getItem(position));
        String username = conversation.getUserName();
        // The duration 0 equals Toast.LENGTH_SHORT.
        if (username.equals(UserSession.getInstance().getUserName()))
            Toast.makeText(activity, selfChatWarning, 0).show();
        else{
            // 进入聊天页面
            Intent intent = new Intent(activity, ChatActivity.class);
            if(!conversation.isGroup()){
                HouseConsultant consultant = null;
                // Compares the user name with each consultant's user id as text and stops at the
                // first match.
                for(int i = 0;i < activity.consultants.size();i++){
                    if(username.equals(""+activity.consultants.get(i).getUserId())){
                        consultant = activity.consultants.get(i);
                        break;
                    }
                }
                // A blank HouseConsultant replaces a missing match, so the name and icon lookups
                // below never run on null.
                if(consultant == null){
                    consultant = new HouseConsultant();
                }
                intent.putExtra("userId", username);
                intent.putExtra("userName", consultant.getChatName());
                intent.putExtra("userIcon", consultant.getIcon());

            }else{
                intent.putExtra("chatType", 2);
                intent.putExtra("groupId", username);
            }
            activity.startActivity(intent);
        }
    }
}
