package com.brarono.view.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.brarono.model.entity.HouseConsultant;
import com.brarono.tools.AvatarLoader;
import com.brarono.tools.SmileUtils;
import com.brarono.tools.UserPrefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jofly.sdd.personal.R;

/**
 * Lists chat conversations and names each one by consultant, group or fixed label. It can be
 * filtered by name.
 */
public class ChatHistoryAdapter extends ArrayAdapter<EMConversation> {

    private LayoutInflater inflater;
    private ConversationFilter filter;
    private List<EMConversation> conversations;
    private List<HouseConsultant> consultants;
    /**
     * Full, unfiltered copy of the conversations. The conversations list itself is the backing
     * list on screen and is refilled by each filter run.
     */
    private List<EMConversation> allConversations;

    /**
     * While true, notifyDataSetChanged leaves allConversations as it is, so a filtered list never
     * replaces the full copy.
     */
    private boolean filtering;
    
    UserPrefs helper;

    public ChatHistoryAdapter(Context context, int resource,
            List<EMConversation> objects, List<HouseConsultant> consultants) {
        super(context, resource, objects);
        this.conversations = objects;
        this.consultants = consultants;

        // This is a separate list, so clearing conversations during filtering does not empty it.
        allConversations = new ArrayList<EMConversation>();
        allConversations.addAll(conversations);
        inflater = LayoutInflater.from(context);
        helper = new UserPrefs(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_chat_history, parent,
                    false);
        }

        // The holder is made once per inflated view. Recycled views reuse the views it found.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.unreadText = (TextView) convertView
                    .findViewById(R.id.unread_msg_number);
            holder.messageText = (TextView) convertView
                    .findViewById(R.id.message);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.avatar);
            holder.stateView = convertView.findViewById(R.id.msg_state);

            holder.layout = (RelativeLayout) convertView
                    .findViewById(R.id.list_item_layout);
            convertView.setTag(holder);
        }
        // Rows alternate backgrounds by even or odd position.
        if (position % 2 == 0) {
            holder.layout.setBackgroundResource(R.drawable.mm_listitem);
        } else {
            holder.layout.setBackgroundResource(R.drawable.mm_listitem_grey);
        }

        EMConversation item = getItem(position);
        String userName = item.getUserName();

        HouseConsultant user;
        // Matches the conversation name against each consultant id as a string. Any exception,
        // such as a null consultant list, falls through to a placeholder consultant named after
        // the conversation.
        try {
            user = null;
            for (int i = 0, len = consultants.size(); i < len; i++) {
                if (userName.equals(consultants.get(i).getUserId() + "")) {
                    user = consultants.get(i);
                    break;
                }
            }
        } catch (Exception e) {
            user = null;
        }
        if (user == null) {
            user = new HouseConsultant();
            user.setChatName(userName);
        }

        boolean isGroup = false;
        EMContact group = null;
        // A conversation counts as a group when its name equals a group id.
        List<EMGroup> grouplist = EMGroupManager.getInstance().getAllGroups();
        for (EMGroup g : grouplist) {
            if (g.getGroupId().equals(userName)) {
                isGroup = true;
                group = g;
                break;
            }
        }

        if (isGroup) { // 群聊
            // 群聊固定设置为群聊图标
            holder.avatarView.setImageResource(R.drawable.group_icon);
            // 设置显示群组名称
            holder.nameText.setText(group.getNick() != null ? group.getNick()
                    : userName);
        } else {
            // 原咨询
            AvatarLoader.loadAvatar(getContext(), user.getIcon(),
                    holder.avatarView);
            // These reserved names show fixed labels instead of a consultant name.
            if (userName.equals("item_groups")) {
                holder.nameText.setText("群聊");
            } else if (userName.equals("item_new_friends")) {
                holder.nameText.setText("申请与通知");
            } else {
                holder.nameText.setText(user.getChatName());
            }
        }

        if (item.getUnreadMsgCount() > 0) {
            holder.unreadText.setText(String.valueOf(item.getUnreadMsgCount()));
            holder.unreadText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space, so the row layout does not shift.
            holder.unreadText.setVisibility(View.INVISIBLE);
        }

        // Message text, time and the failure mark are set only when the conversation has messages.
        if (item.getMsgCount() != 0) {
            // show the content of latest message
            EMMessage lastMessage = item.getLastMessage();
            String ctn = null;
            ctn = describeMessage(lastMessage, getContext());

            holder.messageText
                    .setText(
                            SmileUtils.getSmiledText(getContext(), ctn),
                            TextView.BufferType.SPANNABLE);
            holder.timeText.setText(DateUtils.getTimestampString(new Date(
                    lastMessage.getMsgTime())));
            // The failure mark shows only for a sent message that failed.
            if (lastMessage.direct == EMMessage.Direct.SEND
                    && lastMessage.status == EMMessage.Status.FAIL) {
                holder.stateView.setVisibility(View.VISIBLE);
            } else {
                holder.stateView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * 获取消息的描述
     */
    private String describeMessage(EMMessage message, Context ctx) {
        String ctn = null;
        switch (message.getType()) {
        case LOCATION: // 位置消息
            ctn = message.direct == EMMessage.Direct.RECEIVE ? String.format(
                    getString(ctx, R.string.location_recv),
                    message.getFrom()) : getString(ctx,
                    R.string.location_prefix);
            break;
        case IMAGE: // 图片消息
            ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
            ctn = getString(ctx, R.string.picture) + imgBody.getFileName();
            break;
        case VOICE:// 语音消息
            ctn = getString(ctx, R.string.voice);
            break;
        case VIDEO: // 视频消息
            ctn = getString(ctx, R.string.video);
            break;
        case TXT: // 文本消息
            if (message.getBooleanAttribute("is_voice_call", false)) {
                TextMessageBody textBody = (TextMessageBody) message.getBody();
                ctn = getString(ctx, R.string.voice_call) + textBody.getMessage();
            } else {
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                ctn = txtBody.getMessage();
            }
            break;
        case FILE: // 普通文件消息
            ctn = getString(ctx, R.string.file);
            break;
        default:
            System.err.println(
                    "error, unknow type");
            ctn = "";
        }
        return ctn;
    }

    String getString(Context context, int resId) {
        return (String) context.getResources().getString(
                resId);
    }

    @Override
    public Filter getFilter() {
        // Made once and bound to the backing conversations list.
        if (filter == null) {
            filter = new ConversationFilter(conversations);
        }
        return filter;
    }

    private static class ViewHolder {
        TextView nameText;
        TextView unreadText;
        TextView messageText;
        TextView timeText;
        ImageView avatarView;
        View stateView;
        RelativeLayout layout;
    }

    /**
     * Refreshes the full copy from the backing list, unless a filter result is on screen.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!filtering) {
            allConversations.clear();
            allConversations.addAll(conversations);
            filtering = false;
        }

    }

    /**
     * 通过名字的每一个字或者字符串开头过滤
     * 
     */
    private class ConversationFilter extends Filter {
        /**
         * Matches when the whole name, or any space-separated word in it, starts with the prefix.
         * The match is case sensitive. Groups are matched by group name. For example, "Li Wei"
         * matches "We".
         */
        List<EMConversation> mOriginalValues = null;

        public ConversationFilter(List<EMConversation> mList) {
            // This is the same list the adapter shows. So a non-empty filter searches only what
            // the previous filter kept.
            mOriginalValues = mList;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults result = new FilterResults();
            // A null list is treated as empty.
            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<EMConversation>();
            }
            // An empty prefix restores every conversation from the full copy.
            if (prefix == null || prefix.length() == 0) {
                result.values = allConversations;
                result.count = allConversations.size();
            } else {
                String prefixString = prefix.toString();
                final int count = mOriginalValues.size();
                final ArrayList<EMConversation> newValues = new ArrayList<EMConversation>();
                for (int i = 0; i < count; i++) {
                    final EMConversation value = mOriginalValues.get(i);
                    String username = value.getUserName();

                    // 如果是群组，取群组名称
                    EMGroup group = EMGroupManager.getInstance().getGroup(
                            username);
                    if (group != null) {
                        username = group.getGroupName();
                    }
                    // The else branch and the break add each conversation at most once.
                    if (username.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        final String[] words = username.split(" ");
                        final int wordCount = words.length;

                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }

                }
                result.values = newValues;
                result.count = newValues.size();
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                FilterResults results) {
            // 重新添加数据
            conversations.clear();
            conversations.addAll((List) results.values);

            // With results, the filtering flag stops notifyDataSetChanged from overwriting the
            // full copy. With none, the list is invalidated instead.
            if (results.count > 0) {
                filtering = true;
                ChatHistoryAdapter.this.notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }
}
