package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TabWidget;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.control.activity.BBSApplyActivity;
import com.brarono.control.activity.BBSApplySuccessActivity;
import com.brarono.control.activity.BBSInfoActivity;
import com.brarono.control.activity.BBSandAActivity;
import com.brarono.control.activity.HomeActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.UserEntity;
import com.google.gson.Gson;
import com.brarono.view.custom.TagListView;
import com.brarono.model.entity.QuestionEntity;
import com.brarono.control.activity.TagsQuestionSearchResult;
import com.brarono.control.activity.QuestionsSearch;
import com.brarono.control.activity.QuestionAnswerActivity;
import com.brarono.control.activity.QAInfoActivity;
import com.brarono.control.activity.MyBBSandAActivity;
import com.brarono.control.activity.MyAskHomekActivity;
import com.brarono.control.activity.IWillAskQuestionsActivity2;
import com.brarono.control.activity.IWillAskQuestionsActivity;

import jofly.sdd.personal.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Community: the forum and its sign-up, questions and answers, tags, asking, the user's own. */
@RunWith(AppTestRunner.class)
public class CommunityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Before
    public void user() {
        SddApplication.setCurrentUser(new Gson().fromJson(
                "{\"userId\":7,\"realName\":\"张三\",\"phone\":\"13800000000\"}", UserEntity.class));
    }

    /** The next screen that from starts, built from its intent. */
    static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        Intent next = StandIn.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The home screen, its first-launch guide put by (it starts on a fresh data folder). */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The visible view that shows this text, as a person finds a button without an id. */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    static void click(View in, String text) {
        assertTrue(text, byText(in, text).performClick());
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /** How many requests the stand-in server has had for this path so far. */
    static int count(String path) {
        return log().split(" " + path, -1).length - 1;
    }

    /** The body of the last request for this path, with each of the given parts in it. */
    static void assertSent(String path, String... parts) {
        String last = null;
        for (String line : log().split("\n")) {
            if (line.contains(" " + path + " ")) {
                last = line;
            }
        }
        assertTrue(path + " not asked for", last != null);
        for (String part : parts) {
            assertTrue(last + " lacks " + part, last.contains(part));
        }
    }

    static String log() {
        try {
            return StandIn.requests();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T myEntry(int entry, Class<T> screen) throws Exception {
        HomeActivity home = home();
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        home.findViewById(entry).performClick();
        return open(home, screen);
    }

    static QuestionAnswerActivity questions() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.fhome_qa).performClick();
        QuestionAnswerActivity qa = open(home, QuestionAnswerActivity.class);
        StandIn.until(() -> StandIn.show(qa).contains("餐饮加盟要注意什么？"));
        return qa;
    }

    static BBSApplyActivity signUpForm() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.fhome_activity).performClick();
        BBSandAActivity bbs = open(home, BBSandAActivity.class);
        StandIn.until(() -> StandIn.show(bbs).contains("商业综合体论坛"));
        clickRow((ListView) bbs.findViewById(R.id.aba_forum), 0);
        BBSInfoActivity info = open(bbs, BBSInfoActivity.class);
        StandIn.until(() -> StandIn.show(info).contains("商业地产协会"));
        info.findViewById(R.id.abi_submit_jump).performClick();
        return open(info, BBSApplyActivity.class);
    }

    static int rows(ListView list) {
        ListAdapter rows = list.getAdapter();
        return (rows instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) rows).getWrappedAdapter() : rows).getCount();
    }

    @Test
    public void forumLoadsMoreAndRefreshes() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.fhome_activity).performClick();
        BBSandAActivity bbs = open(home, BBSandAActivity.class);
        ListView forum = (ListView) bbs.findViewById(R.id.aba_forum);
        ListView watch = (ListView) bbs.findViewById(R.id.aba_watch);
        StandIn.until(() -> rows(forum) == 10 && rows(watch) > 0);
        assertTrue(StandIn.show(bbs).contains("商业综合体论坛"));
        int pages = count("/user_mobile/activity/bigList.do");
        // to the end of the list: the next page is asked for and added
        forum.setSelection(9);
        StandIn.until(() -> rows(forum) == 20);
        assertSent("/user_mobile/activity/bigList.do", "\"pageNumber\":2");
        // back at the top, a pull down, let go: page 1 again in place of all
        forum.setSelection(0);
        StandIn.until(() -> forum.getFirstVisiblePosition() == 0);
        long t = SystemClock.uptimeMillis();
        forum.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 800; y += 40) {
            forum.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        forum.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
        StandIn.until(() -> rows(forum) == 10);
        assertEquals(pages + 2, count("/user_mobile/activity/bigList.do"));
        assertSent("/user_mobile/activity/bigList.do", "\"pageNumber\":1", "\"type\":1");
    }

    @Test
    public void signUpForForumEvent() throws Exception {
        BBSApplyActivity apply = signUpForm();
        StandIn.show(apply);
        type(apply, R.id.abapply_name, "张三");
        type(apply, R.id.abapply_num, "2");
        type(apply, R.id.abapply_brand, "好味餐饮");
        type(apply, R.id.abapply_phonenum, "13800000000");
        click(apply, "获取验证码");
        StandIn.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(apply, R.id.abapply_verification_code, "1234");
        click(apply, "立即报名");
        BBSApplySuccessActivity done = open(apply, BBSApplySuccessActivity.class);
        assertTrue(StandIn.show(done).contains("[好味餐饮]"));
        assertTrue(StandIn.requested("/user_mobile/dforums/addSignup.do"));
        assertSent("/user_mobile/dforums/addSignup.do", "\"code\":\"1234\"", "\"phone\":\"13800000000\"",
                "\"forumsId\":31", "\"peopleQty\":\"2\"", "\"brandName\":\"好味餐饮\"");
    }

    /** Each empty field stops the form with its own message and sends nothing; so does no user. */
    @Test
    public void signUpFormChecksEachField() throws Exception {
        BBSApplyActivity apply = signUpForm();
        int sent = count("/user_mobile/dforums/addSignup.do");
        int[] fields = {R.id.abapply_name, R.id.abapply_num, R.id.abapply_brand, R.id.abapply_phonenum,
                R.id.abapply_verification_code};
        String[] messages = {"请输入您的真实姓名", "请输入报名人数", "请填写您的品牌名称", "请填写您的手机号", "请输入验证码"};
        for (int empty = 0; empty < fields.length; empty++) {
            for (int f = 0; f < fields.length; f++) {
                type(apply, fields[f], f == empty ? "  " : "2");
            }
            click(apply, "立即报名");
            assertEquals(messages[empty], ShadowToast.getTextOfLatestToast());
        }
        type(apply, R.id.abapply_verification_code, "1234");
        SddApplication.clearCurrentUser();
        click(apply, "立即报名");
        assertEquals("您还未登陆账号，请先登陆", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.abapply_phonenum, "");
        click(apply, "获取验证码");
        assertEquals("请填写您的手机号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(sent, count("/user_mobile/dforums/addSignup.do"));
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    @Test
    public void openQuestionAnswerItAndLikeAnAnswer() throws Exception {
        QuestionAnswerActivity qa = questions();
        StandIn.until(() -> StandIn.show(qa).contains("[2]"));  // new answers to the user's questions
        clickRow((ListView) qa.findViewById(R.id.fqa_list), 0);
        QAInfoActivity info = open(qa, QAInfoActivity.class);
        StandIn.until(() -> StandIn.show(info).contains("先看周边同类商铺的成交价"));
        assertTrue(StandIn.show(info).contains("[李四的问题]"));
        ListView answers = (ListView) info.findViewById(R.id.iqai_list);
        Object before = answers.getAdapter().getItem(0);
        type(info, R.id.aqi_answertext, "可以先谈免租期");
        info.findViewById(R.id.aqi_submit).performClick();
        StandIn.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.until(() -> answers.getAdapter().getItem(0) != before);  // the question asked for again
        assertSent("/user_mobile/questionsAnswer/addAnswer.do", "\"answerContent\":\"可以先谈免租期\"", "\"questionsId\":41");
        assertEquals("", ((EditText) info.findViewById(R.id.aqi_answertext)).getText().toString());
        TextView like = (TextView) answers.getChildAt(0).findViewById(R.id.iqai_great);
        assertEquals("3", like.getText().toString());
        like.performClick();
        StandIn.until(() -> "赞+1".equals(ShadowToast.getTextOfLatestToast()));
        assertSent("/user_mobile/questionsAnswer/addLikeOrTread.do", "\"answerId\":51", "\"type\":1");
        StandIn.until(() -> "4".equals(((TextView) answers.getChildAt(0).findViewById(R.id.iqai_great)).getText().toString()));
    }

    @Test
    public void searchQuestionsByWordAndByTag() throws Exception {
        QuestionAnswerActivity qa = questions();
        qa.findViewById(R.id.qa_search_btn).performClick();
        QuestionsSearch search = open(qa, QuestionsSearch.class);
        StandIn.until(() -> StandIn.show(search).contains("[选址]"));
        type(search, R.id.activity_question_search_edit, "租金");
        ListView results = (ListView) search.findViewById(R.id.activity_question_search_lv);
        StandIn.until(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() == 2);
        assertTrue(log().contains("\"keyword\":\"租金\""));
        assertEquals(View.GONE, search.findViewById(R.id.tag_layout).getVisibility());
        clickRow(results, 1);
        assertEquals(42, ((QuestionEntity) StandIn.nextStarted(search).getSerializableExtra("qe")).getQuestionsId());

        // the tag strip under the questions
        click(qa, "加盟");
        TagsQuestionSearchResult byTag = open(qa, TagsQuestionSearchResult.class);
        StandIn.until(() -> StandIn.show(byTag).contains("商铺租金一般怎么谈？"));
        assertTrue(StandIn.show(byTag).contains("[加盟]"));
        assertTrue(log().contains("\"params\":{\"keyword\":\"加盟\"}"));
        clickRow((ListView) byTag.findViewById(R.id.activity_tags_question_search_result_lv), 0);
        assertEquals(QAInfoActivity.class.getName(), StandIn.nextStarted(byTag).getComponent().getClassName());
    }

    /** Typing searches, emptying brings the hot tags back with no request, a tag fills the field. */
    @Test
    public void questionSearchFieldRules() throws Exception {
        QuestionsSearch search = Robolectric.buildActivity(QuestionsSearch.class).setup().get();
        StandIn.until(() -> StandIn.show(search).contains("[租金]"));
        ListView results = (ListView) search.findViewById(R.id.activity_question_search_lv);
        type(search, R.id.activity_question_search_edit, " 商铺 ");
        StandIn.until(() -> results.getAdapter().getCount() == 2);
        assertTrue(log().contains("\"params\":{\"keyword\":\"商铺\"}"));
        int asked = count("/user_mobile/questions/list.do");
        type(search, R.id.activity_question_search_edit, "   ");
        assertEquals(0, results.getAdapter().getCount());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tag_layout).getVisibility());
        click(search, "选址");
        assertEquals("选址", ((EditText) search.findViewById(R.id.activity_question_search_edit)).getText().toString());
        StandIn.until(() -> count("/user_mobile/questions/list.do") == asked + 1);
        assertTrue(log().contains("\"params\":{\"keyword\":\"选址\"}"));
    }

    @Test
    public void askQuestionWithTags() throws Exception {
        QuestionAnswerActivity qa = questions();
        qa.findViewById(R.id.activity_question_answer_to_ask).performClick();
        IWillAskQuestionsActivity ask = open(qa, IWillAskQuestionsActivity.class);
        type(ask, R.id.activity_i_will_ask_questions_content, " 商铺 ");
        ask.findViewById(R.id.activity_i_will_ask_questions_next_btn).performClick();
        assertEquals("请至少输入5个字，保证问题完整", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.activity_i_will_ask_questions_content, "社区商铺适合做什么业态？");
        ask.findViewById(R.id.activity_i_will_ask_questions_next_btn).performClick();
        IWillAskQuestionsActivity2 tags = open(ask, IWillAskQuestionsActivity2.class);
        StandIn.until(() -> StandIn.show(tags).contains("[选址]"));
        click(tags, "选址");
        click(tags, "商铺");
        assertTrue(StandIn.show(tags).contains("[可添加1个]"));
        tags.findViewById(R.id.activity_i_will_ask_questions_publish_btn).performClick();
        StandIn.until(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
        assertSent("/user_mobile/questions/add.do", "\"tagList\":[\"商铺\",\"选址\"]", "\"content\":\"社区商铺适合做什么业态？\"");
        assertTrue(tags.isFinishing());
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, 250, new Intent());
        assertTrue(ask.isFinishing());
    }

    /** At most three tags, a title once only; taking one off brings the free slot back. */
    @Test
    public void tagChoiceRules() throws Exception {
        IWillAskQuestionsActivity2 tags = Robolectric.buildActivity(IWillAskQuestionsActivity2.class,
                new Intent().putExtra("content", "社区商铺适合做什么业态？")).setup().get();
        StandIn.until(() -> StandIn.show(tags).contains("[加盟]"));
        View offered = tags.findViewById(R.id.activity_i_will_ask_questions_tag_2);
        click(offered, "租金");
        click(offered, "租金");
        assertTrue(StandIn.show(tags).contains("[租金] [可添加2个]"));
        click(offered, "商铺");
        click(offered, "加盟");
        assertFalse(StandIn.show(tags).contains("可添加"));
        click(offered, "选址");
        assertEquals("最多可选择3个标签", ShadowToast.getTextOfLatestToast());
        int asked = count("/user_mobile/questions/add.do");
        TagListView chosen = (TagListView) tags.findViewById(R.id.activity_i_will_ask_questions_tag_1);
        assertEquals(3, chosen.getChildCount());
        chosen.getChildAt(1).performClick();  // 商铺 off
        assertEquals(3, chosen.getChildCount());
        assertEquals("可添加1个", ((TextView) chosen.getChildAt(2)).getText().toString());
        chosen.getChildAt(2).performClick();  // the free slot itself is no tag
        assertEquals(3, chosen.getChildCount());
        tags.findViewById(R.id.activity_i_will_ask_questions_publish_btn).performClick();
        StandIn.until(() -> count("/user_mobile/questions/add.do") > asked);
        assertSent("/user_mobile/questions/add.do", "\"tagList\":[\"加盟\",\"租金\"]");
    }

    @Test
    public void myQuestionsAndMyForumEvents() throws Exception {
        MyAskHomekActivity mine = myEntry(R.id.fragment_my_ask, MyAskHomekActivity.class);
        StandIn.until(() -> StandIn.show(mine).contains("商铺租金一般怎么谈？"));
        assertTrue(StandIn.show(mine).contains("[1\n问题] [3\n回答] [5\n等我答]"));
        clickRow((ListView) mine.findViewById(R.id.activity_my_ask_home_lv), 0);
        assertEquals(41, ((QuestionEntity) StandIn.nextStarted(mine).getSerializableExtra("qe")).getQuestionsId());

        MyBBSandAActivity posts = myEntry(R.id.fragment_my_bbs, MyBBSandAActivity.class);
        StandIn.until(() -> StandIn.show(posts).contains("商业地产招商论坛"));
        clickRow((ListView) posts.findViewById(R.id.amb_list), 0);
        BBSInfoActivity info = open(posts, BBSInfoActivity.class);
        StandIn.until(() -> StandIn.show(info).contains("商业地产协会"));
    }
}
