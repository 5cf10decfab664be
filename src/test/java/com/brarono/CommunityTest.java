/*
 * Drives the community screens under Robolectric: forum lists, forum sign-up, questions and
 * answers, search by word or tag, asking with tags, and the user's own entries. Each test starts
 * at HomeActivity and follows every Intent a click starts into the next screen through open, which
 * checks the target class first. Results are proved two ways: by the text StandIn.show renders and
 * by the request log, read through count and assertSent. The server is started once for the class,
 * and user() puts a fixed logged-in user before every test, so a test that clears the user must
 * call it again.
 */
package com.brarono;

import static jofly.sdd.personal.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.brarono.control.activity.*;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.model.entity.UserEntity;
import com.google.gson.Gson;

import java.io.IOException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Community: the forum and its sign-up, questions and answers, tags, asking, the user's own. */
@RunWith(AppTestRunner.class)
public class CommunityTest {

    /**
     * Runs once for the whole class, so every test talks to one server whose request log keeps
     * growing; tests therefore compare counts before and after rather than absolute numbers.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Before
    public void user() {
        // Also called directly mid-test to put the user back after
        // SddApplication.clearCurrentUser, exactly as the @Before run did.
        SddApplication.setCurrentUser(new Gson().fromJson("{\"userId\":7,\"realName\":\"张三\"}", UserEntity.class));
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        // Takes the Intent the given screen started next, fails at once if it targets another
        // Activity, and builds the new screen with that same Intent so its extras reach it.
        Intent next = StandIn.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The home screen, its first-launch guide put by (each test starts on a fresh data folder). */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops the Intents queued while the home screen launched, so the next open call sees the
        // one started by the test's own click.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    static void waitFor(Activity screen, String text) throws InterruptedException {
        // Waits until the rendered screen text contains the text; lists fill only after their
        // request is answered, so reading them earlier would see nothing.
        StandIn.until(() -> StandIn.show(screen).contains(text));
    }

    static void toast(String text) throws InterruptedException {
        // Matches the latest toast exactly, so an older toast with the same text would already
        // satisfy the wait.
        StandIn.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The view under root that shows this text, as a person finds a button without an id. */
    static View byText(View root, String text) {
        // Depth-first search: the root matches when it is a TextView whose text equals the given
        // text; otherwise children are searched in order, the loop stops at the first match, and
        // null is returned when none matches.
        View found = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? root : null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = byText(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    static void click(View in, String text) {
        // performClick returns false when no click listener is set, which fails the assertion with
        // the text as its message.
        assertTrue(text, byText(in, text).performClick());
    }

    static void clickRow(ListView list, int position) {
        // Builds the row view from the adapter and clicks it at that position with id 0, as a tap
        // on the row would; with header views the position counts them too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    static int rows(ListView list) {
        ListAdapter rows = list.getAdapter();
        // Counts data rows only: with header or footer views getAdapter returns a
        // HeaderViewListAdapter, so its wrapped adapter is counted; 10 items plus one header give
        // 10.
        return (rows instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) rows).getWrappedAdapter() : rows).getCount();
    }

    static int count(String path) {
        // Splitting with limit -1 keeps trailing empty pieces, so n occurrences always give n+1
        // pieces; a log naming activity/bigList.do twice splits into 3 and returns 2.
        return log().split(" /user_mobile/" + path, -1).length - 1;
    }

    /** The last request for /user_mobile/path has each of these parts in its body. */
    static void assertSent(String path, String... parts) {
        String last = "";
        for (String line : log().split("\n")) {
            // The path must be followed by a space, so a longer path sharing the prefix never
            // matches; the last matching line wins, and an empty string is left when none matches,
            // failing every part.
            last = line.contains(" /user_mobile/" + path + " ") ? line : last;
        }
        for (String part : parts) {
            assertTrue(path + ": " + last + " lacks " + part, last.contains(part));
        }
    }

    static String log() {
        try {
            // An unreadable log counts as empty, so count returns 0 and assertSent fails on its
            // parts instead of throwing IOException.
            return StandIn.requests();
        } catch (IOException e) {
            return "";
        }
    }

    static <T extends Activity> T myEntry(int entry, Class<T> screen) throws Exception {
        // Opens the tab at index 3 of the home TabWidget, clicks the given entry inside it and
        // returns the screen that entry starts.
        HomeActivity home = home();
        ((TabWidget) home.findViewById(activity_main_tab)).getChildAt(3).performClick();
        home.findViewById(entry).performClick();
        return open(home, screen);
    }

    static QuestionAnswerActivity questions() throws Exception {
        HomeActivity home = home();
        home.findViewById(fhome_qa).performClick();
        QuestionAnswerActivity qa = open(home, QuestionAnswerActivity.class);
        // Callers get the question list only once a known question is shown, so they can click
        // rows at once.
        waitFor(qa, "餐饮加盟要注意什么？");
        return qa;
    }

    static BBSApplyActivity signUpForm() throws Exception {
        // Walks home, forum list, first forum's detail and its sign-up button, waiting at each
        // screen for text from its reply before clicking further.
        HomeActivity home = home();
        home.findViewById(fhome_activity).performClick();
        BBSandAActivity bbs = open(home, BBSandAActivity.class);
        waitFor(bbs, "商业综合体论坛");
        clickRow((ListView) bbs.findViewById(aba_forum), 0);
        BBSInfoActivity info = open(bbs, BBSInfoActivity.class);
        waitFor(info, "商业地产协会");
        info.findViewById(abi_submit_jump).performClick();
        return open(info, BBSApplyActivity.class);
    }

    @Test
    public void forumLoadsMoreAndRefreshes() throws Exception {
        HomeActivity home = home();
        home.findViewById(fhome_activity).performClick();
        BBSandAActivity bbs = open(home, BBSandAActivity.class);
        ListView forum = (ListView) bbs.findViewById(aba_forum);
        ListView watch = (ListView) bbs.findViewById(aba_watch);
        // The first page holds 10 forum rows; the second list only needs some rows before
        // scrolling starts.
        StandIn.until(() -> rows(forum) == 10 && rows(watch) > 0);
        // Snapshot of page requests so the final check counts only the two this test causes.
        int pages = count("activity/bigList.do");
        // to the end of the list: the next page is added; then a pull down at the top: page 1 alone
        forum.setSelection(9);
        StandIn.until(() -> rows(forum) == 20);
        assertSent("activity/bigList.do", "\"pageNumber\":2");
        forum.setSelection(0);
        // The pull gesture acts only with the list at its top, so the scroll back must settle
        // first.
        StandIn.until(() -> forum.getFirstVisiblePosition() == 0);
        long t = SystemClock.uptimeMillis();
        // Sends 21 touch events for one drag: DOWN at y=10, MOVE at 50 through 770 in 40-pixel
        // steps, UP at 810, each event 40 ms after the previous since its time is t+y.
        for (int y = 10; y <= 810; y += 40) {
            int action = y == 10 ? MotionEvent.ACTION_DOWN : y == 810 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            forum.dispatchTouchEvent(MotionEvent.obtain(t, t + y, action, 100, y, 0));
        }
        // The refresh replaces the 20 rows with the 10 of page 1 instead of adding to them.
        StandIn.until(() -> rows(forum) == 10);
        // Two more requests than the snapshot: one for page 2 and one for the refresh.
        assertEquals(pages + 2, count("activity/bigList.do"));
        assertSent("activity/bigList.do", "\"pageNumber\":1", "\"type\":1");
    }

    /** Each empty field stops the form with its own message and sends nothing; so does no user. */
    @Test
    public void signUpForForumEventOnceEachFieldIsFilled() throws Exception {
        BBSApplyActivity apply = signUpForm();
        int sent = count("dforums/addSignup.do");
        // fields and messages are parallel: messages[i] is the toast expected when fields[i] alone
        // is blank.
        int[] fields = {abapply_name, abapply_num, abapply_brand, abapply_phonenum, abapply_verification_code};
        String[] messages = {"请输入您的真实姓名", "请输入报名人数", "请填写您的品牌名称", "请填写您的手机号", "请输入验证码"};
        // Five passes; each fills every field with "2" except one set to two spaces, so a field
        // holding only spaces must count as empty.
        for (int empty = 0; empty < fields.length; empty++) {
            for (int f = 0; f < fields.length; f++) {
                type(apply, fields[f], f == empty ? "  " : "2");
            }
            click(apply, "立即报名");
            assertEquals(messages[empty], ShadowToast.getTextOfLatestToast());
        }
        // With the phone emptied, asking for a code is refused with the same message the form
        // uses.
        type(apply, abapply_phonenum, "");
        click(apply, "获取验证码");
        assertEquals("请填写您的手机号", ShadowToast.getTextOfLatestToast());
        type(apply, abapply_name, "张三");
        type(apply, abapply_brand, "好味餐饮");
        type(apply, abapply_phonenum, "13800000000");
        click(apply, "获取验证码");
        toast("验证码已发送");
        type(apply, abapply_verification_code, "1234");
        // Every field is filled now, so only the missing user can stop the sign-up.
        SddApplication.clearCurrentUser();
        click(apply, "立即报名");
        assertEquals("您还未登陆账号，请先登陆", ShadowToast.getTextOfLatestToast());
        user();
        click(apply, "立即报名");
        assertTrue(StandIn.show(open(apply, BBSApplySuccessActivity.class)).contains("[张三] [好味餐饮]"));
        // Exactly one sign-up request across all the attempts above, which proves the refused ones
        // sent nothing.
        assertEquals(sent + 1, count("dforums/addSignup.do"));
        assertSent("dforums/addSignup.do", "\"code\":\"1234\"", "\"forumsId\":31", "\"brandName\":\"好味餐饮\"");
    }

    @Test
    public void openQuestionAnswerItAndLikeAnAnswer() throws Exception {
        QuestionAnswerActivity qa = questions();
        // The count of new answers is shown next to the search entry.
        waitFor(qa, "[搜索问题] [2]");  // new answers to the user's questions
        clickRow((ListView) qa.findViewById(fqa_list), 0);
        QAInfoActivity info = open(qa, QAInfoActivity.class);
        waitFor(info, "[先看周边同类商铺的成交价]");
        assertTrue(StandIn.show(info).contains("[李四的问题] [商铺租金一般怎么谈？]"));
        ListView answers = (ListView) info.findViewById(iqai_list);
        // Keeps the first answer object: posting an answer fetches the question again, and the
        // reload is seen when the adapter returns a different object.
        Object before = answers.getAdapter().getItem(0);
        type(info, aqi_answertext, "可以先谈免租期");
        info.findViewById(aqi_submit).performClick();
        toast("回复成功");
        assertSent("questionsAnswer/addAnswer.do", "\"answerContent\":\"可以先谈免租期\"", "\"questionsId\":41");
        StandIn.until(() -> answers.getAdapter().getItem(0) != before);  // the question asked for again
        TextView like = (TextView) answers.getChildAt(0).findViewById(iqai_great);
        // The first answer shows 3 likes before the click and must show 4 once the like request is
        // answered.
        assertEquals("3", like.getText().toString());
        like.performClick();
        toast("赞+1");
        assertSent("questionsAnswer/addLikeOrTread.do", "\"answerId\":51", "\"type\":1");
        StandIn.until(() -> "4".contentEquals(((TextView) answers.getChildAt(0).findViewById(iqai_great)).getText()));
    }

    /** By a word typed (emptied: the hot tags again, no request), by a hot tag, by the tag strip. */
    @Test
    public void searchQuestionsByWordAndByTag() throws Exception {
        QuestionAnswerActivity qa = questions();
        qa.findViewById(qa_search_btn).performClick();
        QuestionsSearch search = open(qa, QuestionsSearch.class);
        waitFor(search, "[选址]");
        ListView results = (ListView) search.findViewById(activity_question_search_lv);
        // The spaces around the word are not part of the keyword the request carries.
        type(search, activity_question_search_edit, " 租金 ");
        StandIn.until(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() == 2);
        assertSent("questions/list.do", "\"keyword\":\"租金\"");
        // While results are shown the hot tags are hidden; emptying the box reverses both.
        assertEquals(View.GONE, search.findViewById(tag_layout).getVisibility());
        clickRow(results, 1);
        assertEquals(42, ((QuestionEntity) StandIn.nextStarted(search).getSerializableExtra("qe")).getQuestionsId());
        // Snapshot before emptying the box, so the check below proves emptying sent nothing and
        // the tag click sent exactly one request.
        int asked = count("questions/list.do");
        type(search, activity_question_search_edit, "   ");
        assertEquals(0, results.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(tag_layout).getVisibility());
        click(search, "选址");
        // Clicking a hot tag copies its text into the search box and searches for it.
        assertEquals("选址", ((EditText) search.findViewById(activity_question_search_edit)).getText().toString());
        StandIn.until(() -> count("questions/list.do") == asked + 1);
        assertSent("questions/list.do", "\"keyword\":\"选址\"");

        click(qa, "加盟");  // the tag strip under the questions
        TagsQuestionSearchResult byTag = open(qa, TagsQuestionSearchResult.class);
        waitFor(byTag, "[加盟] [商铺租金一般怎么谈？]");
        assertSent("questions/list.do", "\"keyword\":\"加盟\"");
        clickRow((ListView) byTag.findViewById(activity_tags_question_search_result_lv), 0);
        assertEquals(QAInfoActivity.class.getName(), StandIn.nextStarted(byTag).getComponent().getClassName());
    }

    /** Tags: at most three, a title once only; taking one off brings the free slot back. */
    @Test
    public void askQuestionWithTags() throws Exception {
        QuestionAnswerActivity qa = questions();
        qa.findViewById(activity_question_answer_to_ask).performClick();
        IWillAskQuestionsActivity ask = open(qa, IWillAskQuestionsActivity.class);
        type(ask, activity_i_will_ask_questions_content, " 商铺 ");
        ask.findViewById(activity_i_will_ask_questions_next_btn).performClick();
        // The text here is 4 characters with its spaces, under the 5 the toast asks for, so the
        // tags screen does not open.
        assertEquals("请至少输入5个字，保证问题完整", ShadowToast.getTextOfLatestToast());
        type(ask, activity_i_will_ask_questions_content, "社区商铺适合做什么业态？");
        ask.findViewById(activity_i_will_ask_questions_next_btn).performClick();
        IWillAskQuestionsActivity2 tags = open(ask, IWillAskQuestionsActivity2.class);
        waitFor(tags, "[加盟]");
        View offered = tags.findViewById(activity_i_will_ask_questions_tag_2);
        click(offered, "租金");
        click(offered, "租金");
        // Clicking the same offered tag twice adds it once; the chosen strip shows it with two
        // free slots left.
        assertTrue(StandIn.show(tags).contains("[租金] [可添加2个] [租金]"));
        click(offered, "商铺");
        click(offered, "加盟");
        assertTrue(StandIn.show(tags).contains("[发布] [加盟] [商铺] [租金] [租金]"));
        click(offered, "选址");
        // A fourth tag is refused with a toast and the chosen three stay.
        assertEquals("最多可选择3个标签", ShadowToast.getTextOfLatestToast());
        View chosen = tags.findViewById(activity_i_will_ask_questions_tag_1);
        click(chosen, "商铺");
        // Clicking the free-slot label changes nothing, as the next check shows.
        click(chosen, "可添加1个");  // the free slot is no tag
        assertTrue(StandIn.show(tags).contains("[加盟] [租金] [可添加1个] [租金]"));
        tags.findViewById(activity_i_will_ask_questions_publish_btn).performClick();
        toast("提问成功");
        assertSent("questions/add.do", "\"tagList\":[\"加盟\",\"租金\"]", "\"content\":\"社区商铺适合做什么业态？\"");
        // Publishing closes the tags screen after the add request is answered.
        assertTrue(tags.isFinishing());
        // Delivers result code 250 for the request the ask screen started; the ask screen must
        // then finish too.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, 250, new Intent());
        assertTrue(ask.isFinishing());
    }

    @Test
    public void myQuestionsAndMyForumEvents() throws Exception {
        MyAskHomekActivity mine = myEntry(fragment_my_ask, MyAskHomekActivity.class);
        // Each count renders as number, newline, label inside one view, hence the line breaks in
        // the expected text.
        waitFor(mine, "[1\n问题] [3\n回答] [5\n等我答] [商铺租金一般怎么谈？]");
        clickRow((ListView) mine.findViewById(activity_my_ask_home_lv), 0);
        assertEquals(41, ((QuestionEntity) StandIn.nextStarted(mine).getSerializableExtra("qe")).getQuestionsId());

        // myEntry builds a fresh home screen each time, so both entries start from the same tab.
        MyBBSandAActivity posts = myEntry(fragment_my_bbs, MyBBSandAActivity.class);
        waitFor(posts, "商业地产招商论坛");
        clickRow((ListView) posts.findViewById(amb_list), 0);
        waitFor(open(posts, BBSInfoActivity.class), "商业地产协会");
    }
}
