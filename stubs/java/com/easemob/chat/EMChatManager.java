// Stand-in for the EaseMob chat SDK's EMChatManager, with no chat server behind it: login and
// logout succeed at once; a message sent is kept in the conversation with the other party, marked
// sent, and handed to the listeners registered for EventNewMessage.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory chat manager shared as one instance, with conversations keyed by peer name and
 * listeners keyed by the events they registered for. There is no server: login, send and read acks
 * only change local state, and callbacks run on the caller's thread before the method returns.
 */
public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();
    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners =
            new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        // The password is ignored and onSuccess runs at once, where the SDK checks the login with
        // its server and answers asynchronously.
        callback.onSuccess();
    }

    public void logout(EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    public boolean deleteConversation(String username) {
        return conversations.remove(username) != null;
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }

    /** The message goes into the conversation with its receiver, or with its sender if it is a received one. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        // The message is marked SUCCESS without being delivered, and it is also passed to
        // EventNewMessage listeners, which the SDK uses for incoming messages.
        String peer = message.direct == EMMessage.Direct.SEND ? message.getTo() : message.getFrom();
        getConversation(peer).addMessage(message);
        message.status = EMMessage.Status.SUCCESS;
        if (callback != null) {
            callback.onSuccess();
        }
        EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
        Map<EMEventListener, List<EMNotifierEvent.Event>> registered;
        synchronized (this) {
            registered = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>(listeners);
        }
        for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : registered.entrySet()) {
            if (entry.getValue().contains(event.getEvent())) {
                entry.getKey().onEvent(event);
            }
        }
    }

    /** Marks the message from username as read. */
    public void ackMessageRead(String username, String msgId) {
        // Only the local unread flag changes here; the SDK also sends a read receipt to the
        // sender.
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            return;
        }
        synchronized (conversation) {
            for (EMMessage message : conversation.getAllMessages()) {
                if (message.getMsgId().equals(msgId)) {
                    message.setUnread(false);
                }
            }
        }
    }

    public void setMessageListened(EMMessage message) {
        message.setListened(true);
    }

    /** Downloads a file message's file again from its remote url, on a new thread. */
    public void asyncFetchMessage(final EMMessage message) {
        if (!(message.getBody() instanceof FileMessageBody)) {
            return;
        }
        final FileMessageBody body = (FileMessageBody) message.getBody();
        if (body.getRemoteUrl() == null) {
            message.status = EMMessage.Status.FAIL;
            return;
        }
        message.status = EMMessage.Status.INPROGRESS;
        new Thread(new Runnable() {
            @Override
            public void run() {
                new HttpFileManager(null, EMChatConfig.getInstance().getStorageUrl()).downloadFile(
                        body.getRemoteUrl(), body.getLocalUrl(), null, new CloudOperationCallback() {
                            @Override
                            public void onSuccess(String result) {
                                message.status = EMMessage.Status.SUCCESS;
                            }

                            @Override
                            public void onError(String error) {
                                message.status = EMMessage.Status.FAIL;
                            }

                            @Override
                            public void onProgress(int progress) {
                                message.progress = progress;
                            }
                        });
            }
        }).start();
    }
}
