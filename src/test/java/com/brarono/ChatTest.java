/*
 * Tests the consultant chat, the conversation list and its unread badge, the blacklist, emoji text
 * and push messages. All of them use the EMChatManager and EMContactManager singletons obtained
 * through getInstance, which the tests share. For that reason user() logs in through
 * CommunityTest, empties every conversation and logs in to chat as "7" before each test. receive
 * feeds an incoming text from a given sender into the manager, and chatWithConsultant walks from
 * the first house to that house's consultant's ChatActivity. Most tests combine the two, reading
 * screens with StandIn.show and waiting with StandIn.until.
 */
package com.brarono;

import static com.brarono.CommunityTest.home;
import static com.brarono.CommunityTest.open;
import static jofly.sdd.personal.R.id.*;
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
import android.widget.*;

import com.brarono.control.activity.*;
import com.brarono.receiver.DemoMessageReceiver;
import com.brarono.tools.SmileUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Collections;

import jofly.sdd.personal.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat with a consultant, the conversation list and its unread counts, the blacklist, push messages. */
@RunWith(AppTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void server() throws Exception {
        // Only the server is started here; this class loads no reply set of its own.
        StandIn.server();
    }

    /** Logged in to the app and then, as the login screen does, to the chat. */
    @Before
    public void user() {
        new CommunityTest().user();
        // The conversations live in the shared manager, so without this, messages received in one
        // test would show up in the counts and lists of the next.
        EMChatManager.getInstance().getAllConversations().clear();
        // The callback ignores every outcome; a failed login would show up later as missing
        // conversations or messages.
        EMChatManager.getInstance().login("7", "pw", new com.easemob.EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /** A text from this user, as the chat server hands a new message to the app. */
    static void receive(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new TextMessageBody(text));
        // Handing a receive-type message to sendMessage puts it into the sender's conversation as
        // unread, which the badge and list tests below count.
        EMChatManager.getInstance().sendMessage(message, null);
    }

    /** From the home page's first house, its consultant, the consultant's page, then its chat button. */
    static ChatActivity chatWithConsultant() throws Exception {
        HouseInfoActivity house = HouseDetailTest.openHouse();
        house.findViewById(fi_consultant1).performClick();
        ConsultantListActivity list = open(house, ConsultantListActivity.class);
        // Clicks the first consultant row, whose chat id is "21" in the tests below.
        shadowOf((ListView) list.findViewById(activity_houselist_list)).performItemClick(0);
        ConsultantInfoActivity page = open(list, ConsultantInfoActivity.class);
        page.findViewById(activity_consultantinfo_chat).performClick();
        return open(page, ChatActivity.class);
    }

    /**
     * Counts ImageSpans, which is how an emoji key shows as a picture; the cast requires the text
     * to be Spanned.
     */
    static int pictures(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length;
    }

    /** Nothing goes on an empty input: the send key hides, and pressed anyway it sends nothing. */
    @Test
    public void chatWithConsultantTextAndEmoji() throws Exception {
        ChatActivity chat = chatWithConsultant();
        assertTrue(StandIn.show(chat).contains("[王顾问]"));
        EditText edit = (EditText) chat.findViewById(chat_edit);
        edit.setText("好");
        edit.setText("");
        // Clearing the text hides the send key again, even after text had been typed.
        assertEquals(View.GONE, chat.findViewById(chat_send).getVisibility());
        chat.findViewById(chat_send).performClick();
        // The hidden key was pressed anyway, and the consultant's conversation must still have no
        // message.
        assertEquals(0, EMChatManager.getInstance().getConversation("21").getMsgCount());
        edit.setText("你好，商铺还在吗？");
        assertEquals(View.VISIBLE, chat.findViewById(chat_send).getVisibility());
        chat.findViewById(chat_send).performClick();
        assertEquals("", edit.getText().toString());
        chat.findViewById(chat_emoji).performClick();
        ((GridView) chat.findViewById(chat_smile)).performItemClick(null, 1, 1);
        assertEquals("[:D]", edit.getText().toString());
        assertEquals(1, pictures(edit.getText()));
        chat.findViewById(chat_send).performClick();
        ListView list = (ListView) chat.findViewById(chat_list);
        // Two rows: the plain text and the emoji message.
        StandIn.until(() -> list.getChildCount() == 2);
        assertTrue(StandIn.show(chat).contains("[你好，商铺还在吗？] [[:D]]"));
        assertEquals(1, pictures(((TextView) list.getChildAt(1).findViewById(chat_row_text)).getText()));
        for (EMMessage message : EMChatManager.getInstance().getConversation("21").getAllMessages()) {
            assertEquals("21", message.getTo());
            // Every sent message must be addressed to the consultant "21" and marked SUCCESS.
            assertEquals(EMMessage.Status.SUCCESS, message.status);
        }
    }

    /** Newest first, each with its unread count; opening one reads it, the my tab's badge goes down. */
    @Test
    public void conversationListWithUnreadCountsOpensOne() throws Exception {
        receive("21", "您好，这个铺位还在");
        Thread.sleep(5);  // a later message time
        receive("22", "周末可以看房");
        receive("22", "请回电");
        HomeActivity home = home();
        TabWidget tabs = (TabWidget) home.findViewById(activity_main_tab);
        tabs.getChildAt(3).performClick();
        // The badge on the my tab adds up all unread messages: 1 from "21" plus 2 from "22" gives
        // 3.
        assertTrue(StandIn.show(home).contains("[消息] [3]"));
        home.findViewById(fragment_my_messages).performClick();
        MessagesActivity messages = open(home, MessagesActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.list);
        StandIn.until(() -> list.getAdapter() != null && list.getChildCount() == 2);
        String screen = StandIn.show(messages);
        // The "22" conversation comes first, being newer, with its 2 unread, the name 钱顾问 and its
        // last text. Then comes "21" with 1 unread and the name 赵顾问.
        assertTrue(screen, screen.matches("(?s).*\\[2] \\[钱顾问].*\\[请回电].*\\[1] \\[赵顾问].*"));
        CommunityTest.clickRow(list, 0);
        ChatActivity chat = open(messages, ChatActivity.class);
        assertTrue(StandIn.show(chat).matches("(?s).*\\[钱顾问].*\\[周末可以看房].*"));
        // Opening the chat marks the conversation read.
        assertEquals(0, EMChatManager.getInstance().getConversation("22").getUnreadMsgCount());
        tabs.getChildAt(0).performClick();
        // Switching tabs away and back refreshes the badge, now down to the 1 unread left from
        // "21".
        tabs.getChildAt(3).performClick();
        assertTrue(StandIn.show(home).contains("[消息] [1]"));
        receive("22", "明天上午可以");  // arriving while the tab shows
        assertTrue(StandIn.show(home).contains("[消息] [2]"));
    }

    @Test
    public void blacklistTheOtherParty() throws Exception {
        receive("21", "您好，这个铺位还在");
        ChatActivity chat = chatWithConsultant();
        ListView list = (ListView) chat.findViewById(chat_list);
        StandIn.until(() -> list.getChildCount() == 1);
        // A long click on the other party's avatar must be handled (return true) and start the
        // app's own AlertDialog activity for a result.
        assertTrue(list.getChildAt(0).findViewById(chat_row_avatar).performLongClick());
        Intent ask = shadowOf(chat).getNextStartedActivityForResult().intent;
        // This AlertDialog is the app's activity class, not android.app.AlertDialog. It is built
        // from the started intent so its OK button can be clicked.
        com.brarono.control.activity.AlertDialog alert = Robolectric.buildActivity(
                com.brarono.control.activity.AlertDialog.class, ask).setup().get();
        assertTrue(StandIn.show(alert).contains("[移入到黑名单？]"));
        alert.findViewById(alert_ok).performClick();
        // Robolectric does not return the result to the caller by itself, so it is passed back to
        // the chat by hand.
        shadowOf(chat).receiveResult(ask, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
        StandIn.until(() -> "移入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The blacklist must then hold exactly the consultant "21".
        assertEquals(Collections.singletonList("21"), EMContactManager.getInstance().getBlackListUsernames());
    }

    static MiPushMessage push(boolean notified, String type) {
        MiPushMessage message = new MiPushMessage();
        message.setNotified(notified);
        message.setTitle("认证通过");
        message.setDescription("您的房源认证已通过");
        // The custom content is JSON whose "type" field selects the action; the test uses "2" and
        // "-1".
        message.setExtra(Collections.singletonMap("custom_content", "{\"id\":1,\"type\":" + type + "}"));
        return message;
    }

    /**
     * A notified push message shows its title and text over the app, and custom content of type -1
     * sets the user's house certification, which 发布项目 then follows; 确定 only closes it. One only
     * passed through shows nothing.
     */
    @Test
    public void pushMessageShowsItsNotification() throws Exception {
        HomeActivity home = home();
        ShadowAlertDialog.reset();
        // Both pushes are delivered directly to the receiver's onReceiveMessage and are not
        // notified, so neither may open a dialog.
        new DemoMessageReceiver().onReceiveMessage(home, push(false, "2"));
        MiPushMessage plain = push(false, "2");
        plain.setExtra(Collections.emptyMap());
        new DemoMessageReceiver().onReceiveMessage(home, plain); // no custom content: passed through too
        StandIn.show(home);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Sent as a broadcast limited to the app's own package, so it reaches the app's push
        // receiver the way a delivered notification would.
        home.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(home.getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, push(true, "-1")));
        StandIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("认证通过", shadowOf(shown).getTitle().toString());
        assertEquals("您的房源认证已通过", shadowOf(shown).getMessage().toString());
        // The type -1 content sets the current user's isHouseUser to 1 as soon as the dialog
        // shows, before 确定 is pressed.
        assertEquals(1, SddApplication.getCurrentUser().getIsHouseUser());
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.show(home);
        assertFalse(shown.isShowing());
        // Closing the dialog must start no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        ((TabWidget) home.findViewById(activity_main_tab)).getChildAt(2).performClick();
        home.findViewById(ahl_project).performClick();  // certified now: 发布项目 opens the release
        assertEquals(ProjectReleaseActivity.class.getName(), StandIn.nextStarted(home).getComponent().getClassName());
    }

    /** Emoji keys become pictures in place; the grid's delete key takes a whole key or one letter. */
    @Test
    public void emojiTextAndDeleteKey() throws Exception {
        // "[:D]" and "[(k)]" are emoji keys, but "[zz]" is not, so only two spans are expected.
        Spanned text = SmileUtils.getSmiledText(home(), "好[:D]呀[(k)][zz]");
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        // "[:D]" covers indices 1 to 5 and "[(k)]" covers 6 to 11, since 呀 sits at 5. The starts
        // and ends add up to 1+5+6+11 = 23.
        assertEquals(1 + 5 + 6 + 11, text.getSpanStart(spans[0]) + text.getSpanEnd(spans[0])
                + text.getSpanStart(spans[1]) + text.getSpanEnd(spans[1]));

        ChatActivity chat = chatWithConsultant();
        EditText edit = (EditText) chat.findViewById(chat_edit);
        chat.findViewById(chat_emoji).performClick();
        GridView smiles = (GridView) chat.findViewById(chat_smile);
        // The delete key is the grid's last item.
        int delete = smiles.getAdapter().getCount() - 1;
        edit.setText("好");
        edit.setSelection(1);
        smiles.performItemClick(null, 31, 31);  // ee_32
        // The key is inserted at the cursor, after "好".
        assertEquals("好[(k)]", edit.getText().toString());
        smiles.performItemClick(null, delete, delete);
        // Delete removes the whole "[(k)]" key in one press.
        assertEquals("好", edit.getText().toString());
        edit.setText("a[b]c");
        edit.setSelection(4);
        smiles.performItemClick(null, delete, delete);
        // "[b]" is not an emoji key, so delete with the cursor after "]" removes only that letter.
        assertEquals("a[bc", edit.getText().toString());
    }

    /** Conversations without messages are left out; the badge adds up the unread and caps at 99+. */
    @Test
    public void conversationsShownAndUnreadBadge() throws Exception {
        // Creates an empty conversation for "24", which the list must leave out: only "21" and
        // "23" give rows.
        EMChatManager.getInstance().getConversation("24");
        for (int i = 0; i < 100; i++) {
            // 100 messages alternating between "21" and "23", so 50 each and 100 unread in all.
            receive(i % 2 == 0 ? "21" : "23", "再来");
        }
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        ListView list = (ListView) messages.findViewById(R.id.list);
        StandIn.until(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertTrue(StandIn.show(messages).contains("[50] [23]"));  // no consultant of that id: the id itself
        HomeActivity home = home();
        TabWidget tabs = (TabWidget) home.findViewById(activity_main_tab);
        tabs.getChildAt(3).performClick();
        // 100 unread exceeds 99, so the badge shows "99+".
        assertTrue(StandIn.show(home).contains("[消息] [99+]"));
        EMChatManager.getInstance().getConversation("21").resetUnreadMsgCount();
        EMChatManager.getInstance().getConversation("23").resetUnreadMsgCount();
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(3).performClick();
        // With no unread left, no count is shown, so the next label, 加盟消息, follows 消息 directly.
        assertTrue(StandIn.show(home).contains("[消息] [加盟消息]"));
    }
}
