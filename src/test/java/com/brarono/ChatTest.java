package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.brarono.control.activity.ChatActivity;
import com.brarono.control.activity.ConsultantInfoActivity;
import com.brarono.control.activity.HomeActivity;
import com.brarono.control.activity.MessagesActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.entity.UserEntity;
import com.brarono.receiver.DemoMessageReceiver;
import com.brarono.tools.SmileUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Collections;

import jofly.sdd.personal.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat with a consultant, the conversation list and its unread counts, the blacklist, push messages. */
@RunWith(AppTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    /** A user logged in to the app and, as the login screen does after it, to the chat. */
    @Before
    public void user() {
        SddApplication.setCurrentUser(new Gson().fromJson(
                "{\"userId\":7,\"realName\":\"张三\",\"phone\":\"13800000000\"}", UserEntity.class));
        EMChatManager.getInstance().getAllConversations().clear();
        EMChatManager.getInstance().login("7", "pw", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /** A text from this user, as the chat server hands a new message to the app. */
    static EMMessage receive(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new TextMessageBody(text));
        EMChatManager.getInstance().sendMessage(message, null);
        return message;
    }

    /** The consultant's page as the house page's consultant opens it, then its chat button. */
    static ChatActivity chatWithConsultant() throws Exception {
        HouseConsultant consultant = new Gson().fromJson(
                "{\"userId\":21,\"houseId\":3,\"realName\":\"赵顾问\",\"icon\":\"http://img.example/c21.jpg\"}",
                HouseConsultant.class);
        ConsultantInfoActivity page = Robolectric.buildActivity(ConsultantInfoActivity.class,
                new Intent().putExtra("userId", consultant).putExtra("houseId", 3L)).setup().get();
        page.findViewById(R.id.activity_consultantinfo_chat).performClick();
        return CommunityTest.open(page, ChatActivity.class);
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.chat_row_text)).getText().toString();
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_edit)).append(text);
        chat.findViewById(R.id.chat_send).performClick();
    }

    @Test
    public void chatWithConsultantTextAndEmoji() throws Exception {
        ChatActivity chat = chatWithConsultant();
        assertTrue(StandIn.show(chat).contains("[赵顾问]"));
        EditText edit = (EditText) chat.findViewById(R.id.chat_edit);
        edit.setText("你好，商铺还在吗？");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_send).getVisibility());
        chat.findViewById(R.id.chat_send).performClick();
        assertEquals("", edit.getText().toString());
        chat.findViewById(R.id.chat_emoji).performClick();
        GridView smiles = (GridView) chat.findViewById(R.id.chat_smile);
        assertEquals(View.VISIBLE, smiles.getVisibility());
        smiles.performItemClick(null, 1, 1);
        assertEquals("[:D]", edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(0, 4, ImageSpan.class).length);
        chat.findViewById(R.id.chat_send).performClick();

        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        StandIn.until(() -> list.getChildCount() == 2);
        assertEquals("你好，商铺还在吗？", text(list.getChildAt(0)));
        assertEquals("[:D]", text(list.getChildAt(1)));
        TextView emoji = (TextView) list.getChildAt(1).findViewById(R.id.chat_row_text);
        assertEquals(1, ((Spanned) emoji.getText()).getSpans(0, 4, ImageSpan.class).length);
        EMConversation conversation = EMChatManager.getInstance().getConversation("21");
        assertEquals(2, conversation.getMsgCount());
        for (EMMessage message : conversation.getAllMessages()) {
            assertEquals("21", message.getTo());
            assertEquals(EMMessage.Status.SUCCESS, message.status);
        }
    }

    @Test
    public void emptyInputSendsNothing() throws Exception {
        ChatActivity chat = chatWithConsultant();
        EditText edit = (EditText) chat.findViewById(R.id.chat_edit);
        edit.setText("好");
        edit.setText("");
        assertEquals(View.GONE, chat.findViewById(R.id.chat_send).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_voice_mode).getVisibility());
        chat.findViewById(R.id.chat_send).performClick();
        StandIn.show(chat);
        assertEquals(0, EMChatManager.getInstance().getConversation("21").getMsgCount());
        assertEquals(0, ((ListView) chat.findViewById(R.id.chat_list)).getCount());
    }

    @Test
    public void conversationListWithUnreadCountsOpensOne() throws Exception {
        receive("21", "您好，这个铺位还在");
        Thread.sleep(5);
        receive("22", "周末可以看房");
        receive("22", "请回电");
        HomeActivity home = CommunityTest.home();
        TabWidget tabs = (TabWidget) home.findViewById(R.id.activity_main_tab);
        tabs.getChildAt(3).performClick();
        assertTrue(StandIn.show(home).contains("[消息] [3]"));
        home.findViewById(R.id.fragment_my_messages).performClick();
        MessagesActivity messages = CommunityTest.open(home, MessagesActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.list);
        StandIn.until(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertTrue(StandIn.show(messages).contains("[2] [钱顾问]"));
        assertTrue(StandIn.show(messages).contains("[1] [赵顾问]"));
        assertTrue(StandIn.show(messages).indexOf("钱顾问") < StandIn.show(messages).indexOf("赵顾问"));
        CommunityTest.clickRow(list, 0);
        ChatActivity chat = CommunityTest.open(messages, ChatActivity.class);
        assertTrue(StandIn.show(chat).contains("[钱顾问]"));
        assertTrue(StandIn.show(chat).contains("[周末可以看房]"));
        assertEquals(0, EMChatManager.getInstance().getConversation("22").getUnreadMsgCount());
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(3).performClick();
        assertTrue(StandIn.show(home).contains("[消息] [1]"));
    }

    @Test
    public void blacklistTheOtherParty() throws Exception {
        receive("21", "您好，这个铺位还在");
        ChatActivity chat = chatWithConsultant();
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        StandIn.until(() -> list.getChildCount() == 1);
        assertTrue(list.getChildAt(0).findViewById(R.id.chat_row_avatar).performLongClick());
        Intent ask = shadowOf(chat).getNextStartedActivityForResult().intent;
        com.brarono.control.activity.AlertDialog alert = Robolectric.buildActivity(
                com.brarono.control.activity.AlertDialog.class, ask).setup().get();
        assertTrue(StandIn.show(alert).contains("[移入到黑名单？]"));
        alert.findViewById(R.id.alert_ok).performClick();
        assertTrue(alert.isFinishing());
        shadowOf(chat).receiveResult(ask, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
        StandIn.until(() -> "移入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("21"), EMContactManager.getInstance().getBlackListUsernames());
    }

    /** A notified push message shows its title and text over the app; 确定 only closes it. */
    @Test
    public void pushMessageShowsItsNotification() throws Exception {
        HomeActivity home = CommunityTest.home();
        MiPushMessage message = new MiPushMessage();
        message.setNotified(true);
        message.setTitle("认证通过");
        message.setDescription("您的房源认证已通过");
        message.setExtra(Collections.singletonMap("custom_content", "{\"id\":1,\"type\":-1}"));
        Intent push = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(home.getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        StandIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown.isShowing());
        assertEquals("认证通过", shadowOf(shown).getTitle().toString());
        assertEquals("您的房源认证已通过", shadowOf(shown).getMessage().toString());
        assertEquals(1, SddApplication.getCurrentUser().getIsHouseUser());
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.show(home);
        assertFalse(shown.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Messages only passed through, or without a title and text, show nothing. */
    @Test
    public void pushWithoutNotificationShowsNothing() throws Exception {
        CommunityTest.home();
        ShadowAlertDialog.reset();
        DemoMessageReceiver receiver = new DemoMessageReceiver();
        MiPushMessage through = new MiPushMessage();
        through.setTitle("认证通过");
        through.setDescription("您的房源认证已通过");
        through.setExtra(Collections.singletonMap("custom_content", "{\"id\":0,\"type\":2}"));
        receiver.onReceiveMessage(RuntimeEnvironment.getApplication(), through);
        MiPushMessage untitled = new MiPushMessage();
        untitled.setNotified(true);
        untitled.setTitle("认证通过");
        untitled.setDescription("");
        untitled.setExtra(Collections.singletonMap("custom_content", "{}"));
        receiver.onReceiveMessage(RuntimeEnvironment.getApplication(), untitled);
        StandIn.show(CommunityTest.home());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Emoji keys become pictures in place; the grid's delete key takes a whole key or one letter. */
    @Test
    public void emojiTextAndDeleteKey() throws Exception {
        Spanned text = SmileUtils.getSmiledText(RuntimeEnvironment.getApplication(), "好[:D]呀[(k)][zz]");
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        int[][] where = {{text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])},
                {text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])}};
        java.util.Arrays.sort(where, (a, b) -> a[0] - b[0]);
        assertEquals("[1, 5]", java.util.Arrays.toString(where[0]));
        assertEquals("[6, 11]", java.util.Arrays.toString(where[1]));
        assertTrue(SmileUtils.containsKey("[(k)]"));
        assertFalse(SmileUtils.containsKey("[zz]"));

        ChatActivity chat = chatWithConsultant();
        EditText edit = (EditText) chat.findViewById(R.id.chat_edit);
        chat.findViewById(R.id.chat_emoji).performClick();
        GridView smiles = (GridView) chat.findViewById(R.id.chat_smile);
        int delete = smiles.getAdapter().getCount() - 1;
        edit.setText("好");
        edit.setSelection(1);
        smiles.performItemClick(null, 31, 31);  // ee_32
        assertEquals("好[(k)]", edit.getText().toString());
        smiles.performItemClick(null, delete, delete);
        assertEquals("好", edit.getText().toString());
        edit.setText("a[b]c");
        edit.setSelection(4);
        smiles.performItemClick(null, delete, delete);
        assertEquals("a[bc", edit.getText().toString());
        edit.setSelection(0);
        smiles.performItemClick(null, delete, delete);
        assertEquals("a[bc", edit.getText().toString());
    }

    /** Newest conversation first, empty ones left out; the badge adds up the unread and caps at 99+. */
    @Test
    public void conversationOrderAndUnreadBadge() throws Exception {
        receive("21", "一");
        Thread.sleep(5);
        receive("23", "二");
        Thread.sleep(5);
        receive("22", "三");
        EMChatManager.getInstance().getConversation("24");
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        ListView list = (ListView) messages.findViewById(R.id.list);
        StandIn.until(() -> list.getAdapter() != null && list.getChildCount() == 3);
        String shown = StandIn.show(messages);
        assertTrue(shown, shown.indexOf("[三]") < shown.indexOf("[二]") && shown.indexOf("[二]") < shown.indexOf("[一]"));
        assertTrue(shown.contains("[23]"));  // no consultant of that id: the id itself

        for (int i = 0; i < 98; i++) {
            receive("23", "再来");
        }
        HomeActivity home = CommunityTest.home();
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        StandIn.show(home);
        TextView badge = (TextView) home.findViewById(R.id.fragment_my_unread);
        assertEquals("99+", badge.getText().toString());
        for (String user : new String[] {"21", "22", "23"}) {
            EMChatManager.getInstance().getConversation(user).resetUnreadMsgCount();
        }
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(0).performClick();
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        StandIn.show(home);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
