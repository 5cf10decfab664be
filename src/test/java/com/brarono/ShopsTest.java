/*
 * Drives the shop, join and booking screens under Robolectric as a user would, starting from the
 * home screen and answered by the StandIn reply set shops. Each test checks both what the screens
 * show and the JSON bodies the app sent. The helpers build on one another: home() drains the
 * intents sent at launch, brands(), shopList() and shopPage() tap through to the first shop, and
 * started() and next() take the next intent a screen sent and build its target. count(), body()
 * and has() read StandIn's request log. Every test starts logged out, and login() sets a plain or
 * brand user.
 */
package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.brarono.control.activity.BrandAuthenticationActivity;
import com.brarono.control.activity.ContactInformationActivity;
import com.brarono.control.activity.HomeActivity;
import com.brarono.control.activity.HouseAppointShowActivity;
import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.control.activity.IWillJoinActivity;
import com.brarono.control.activity.JoinAdvantageActivity;
import com.brarono.control.activity.JoinConmentActivity;
import com.brarono.control.activity.JoinConmentListActivity;
import com.brarono.control.activity.JoinPicShowActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.PropertyRequirementsActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.activity.ShopAppointmentActivity;
import com.brarono.control.activity.ShopListActivity;
import com.brarono.control.activity.ShopReleaseActivity;
import com.brarono.control.activity.ShopSearchActivity;
import com.brarono.control.activity.ShopTypeListActivity;
import com.brarono.control.activity.ShopinfoActivity;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.entity.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jofly.sdd.personal.R;

import org.junit.Before;
import com.brarono.model.data.ShopCache;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shops and joining: each job from the app's start, then the rules the jobs rest on. */
@RunWith(AppTestRunner.class)
public class ShopsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
        // The reply set stays loaded for the whole class. The release test swaps one reply and
        // then loads this set again, and sharedReplies clears it when the class ends.
        StandIn.replies("shops");
        // a coupon got in an earlier test class would make the shop page mark its coupon taken
        ShopCache.loaded = false;
    }

    @AfterClass
    public static void sharedReplies() throws Exception {
        StandIn.clearReplies();
    }

    @Before
    public void loggedOut() {
        // The current user is application-wide, so a login from one test would carry into the
        // next. callAShop and the release test need the logged-out start to reach LoginActivity
        // first.
        SddApplication.clearCurrentUser();
    }

    /** The intent that the given screen sends next, checked to open the given one. */
    static Intent started(Activity from, Class<?> screen) throws Exception {
        Intent intent = StandIn.nextStarted(from);
        // Matching on the component's class name makes an intent for the wrong screen fail here,
        // before a test goes on to build it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that the given one opens next, built from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // setup() runs the activity through create, start and resume with the intent it was sent,
        // so it reads its extras as it would in the app.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /**
     * Searches depth-first for a visible text view whose trimmed text equals the given text
     * exactly. A hidden view hides its whole subtree, and the first match in child order wins, so
     * with two equal labels the earlier one in the tree is returned.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        // The loop condition checks instanceof on every pass, so a plain view skips the loop and
        // returns null below.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown text: the nearest clickable view, from the text up. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        // Climbs the parents because a label usually sits inside a clickable row or button rather
        // than being clickable itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs whatever the click posted to the main looper, such as dialogs, list updates or
        // activity starts, before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Types into a field as a person does: the field takes the focus first. */
    static void type(Activity activity, int field, String text) {
        EditText edit = (EditText) activity.findViewById(field);
        edit.requestFocus();
        shadowOf(activity).setCurrentFocus(edit); // Robolectric reports only the focus a test sets
        // An empty string clears the field, which is how fill leaves a field out.
        edit.setText(text);
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity activity, String text) throws Exception {
        // StandIn.show renders the screen as text. The tests expect each shown text in square
        // brackets and in screen order, as in [a] [b], so several texts can be matched at once.
        StandIn.until(() -> StandIn.show(activity).contains(text));
    }

    /** Taps, then waits for the toast that says so. */
    static void says(Activity activity, String tapped, String toast) throws Exception {
        tap(activity, tapped);
        // A wait that times out throws AssertionError, and the assertion below then fails with
        // both the expected toast and the one actually shown.
        try {
            StandIn.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast()); // which toast instead
        }
    }

    static String sent() {
        try {
            return StandIn.requests();
        } catch (java.io.IOException e) {
            // On a read error the log counts as empty, so count() gives 0.
            return "";
        }
    }

    static int count(String path) {
        // Splits on the path with a space before it and a space or newline after it, so a longer
        // path that merely starts with this one doesn't match. The -1 limit keeps trailing empty
        // parts, so a match at the very end still counts. For example, a log holding two save
        // lines splits into three parts and gives 2.
        return sent().split(" " + path + "[ \n]", -1).length - 1;
    }

    static JsonObject body(String path) {
        String log = sent();
        // Takes the last call to the path, so a test reads the body of its own latest request even
        // when earlier tests sent to the same path.
        int at = log.lastIndexOf(" " + path + " ");
        // The JSON starts past the path plus the two spaces around it, hence the added 2, and runs
        // to the end of that line.
        return JsonParser.parseString(log.substring(at + path.length() + 2, log.indexOf('\n', at))).getAsJsonObject();
    }

    /** Checks the body's fields, written name=json and split by spaces. */
    static void has(JsonObject body, String fields) {
        for (String field : fields.split(" ")) {
            // Each token is name=json. The body's element is written back as JSON and compared
            // with the whole token, so strings need their quotes and lists their brackets, and a
            // field that is absent shows as name=null in the failure.
            assertEquals(field, field.split("=")[0] + "=" + body.get(field.split("=")[0]));
        }
    }

    static void login(int brandUser) {
        // isBrandUser 0 is a plain user and 1 a brand user. The release tests tell the two apart
        // by whether brand authentication or the release form opens.
        SddApplication.setCurrentUser(new Gson().fromJson("{\"userId\":7,\"realName\":\"李明\",\"isBrandUser\":"
                + brandUser + "}", UserEntity.class));
    }

    /** The home screen, past the guide pictures that a first start opens. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Takes out every intent the home screen started while launching, so the next started()
        // sees only what a later tap sends.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // LeadPicActivity
        }
        return home;
    }

    static ShopTypeListActivity brands() throws Exception {
        HomeActivity home = home();
        tap(home, "找品牌");
        return next(home, ShopTypeListActivity.class);
    }

    static ShopListActivity shopList() throws Exception {
        ShopTypeListActivity types = brands();
        tap(types, "餐饮美食");
        ShopListActivity list = next(types, ShopListActivity.class);
        // Waits for a shop name, so the list's rows exist before a test clicks them.
        shows(list, "[星光影城]");
        return list;
    }

    /** The page of the first shop, 小厨面馆 (of type 1: with the phone), loaded. */
    static ShopinfoActivity shopPage() throws Exception {
        ShopListActivity list = shopList();
        // The first row is the brand that detail.do is then asked for with brandId 11, as
        // browseByTypeAndOpenOne checks.
        shadowOf((ListView) list.findViewById(R.id.asl_list)).performItemClick(0);
        ShopinfoActivity shop = next(list, ShopinfoActivity.class);
        shows(shop, "[手工面连锁品牌]");
        return shop;
    }

    @Test
    public void browseByTypeAndOpenOne() throws Exception {
        shopPage();
        // Tapping the type asks for page 1 of five brands in category 2.
        assertTrue(sent().contains(" /user_mobile/brand/list.do {\"pageNumber\":1,\"pageSize\":5,\"params\":{\"industryCategoryId1\":2}}"));
        assertEquals(11, body("/user_mobile/brand/detail.do").get("brandId").getAsInt());
    }

    @Test
    public void searchPickFromHistoryAndClearIt() throws Exception {
        ShopListActivity list = shopList();
        tap(list, "搜索");
        ShopSearchActivity search = next(list, ShopSearchActivity.class);
        shows(search, "[热门搜索] [面馆] [影城]");
        // Tapping a hot search runs the search with it as keyword.
        tap(search, "面馆");
        ListView results = (ListView) search.findViewById(R.id.ass_resultlist);
        StandIn.until(() -> results.getAdapter().getCount() == 2);
        assertEquals("面馆", body("/user_mobile/brand/list.do").getAsJsonObject("params").get("keyword").getAsString());
        shadowOf(results).performItemClick(0);
        // Opening a result passes mode 291 to the shop page.
        assertEquals(291, started(search, ShopinfoActivity.class).getIntExtra("mode", 0));

        // The opened result now heads the history.
        shows(search, "[搜索历史] [小厨面馆] [清空搜索历史]");
        // Clearing the field brings the history back, and picking an entry copies its text into
        // the search field.
        type(search, R.id.ass_search, "");
        shadowOf((ListView) search.findViewById(R.id.ass_historylist)).performItemClick(0);
        assertEquals("小厨面馆", ((EditText) search.findViewById(R.id.ass_search)).getText().toString());
        tap(search, "清空搜索历史");
        shows(search, "[搜索历史] [清空搜索历史]");
    }

    @Test
    public void collectAShopAndRemoveIt() throws Exception {
        login(0);
        ShopinfoActivity shop = shopPage();
        // The like button is an image with no text, so it is clicked by id. The first press adds
        // the collection and the second removes it, both for brandId 11.
        shop.findViewById(R.id.titlebar_like).performClick();
        StandIn.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())); // the button is an image
        assertEquals(11, body("/user_mobile/brandCollection/addCollection.do").get("brandId").getAsInt());
        shop.findViewById(R.id.titlebar_like).performClick();
        StandIn.until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, body("/user_mobile/brandCollection/deleteCollection.do").get("brandId").getAsInt());
    }

    @Test
    public void callAShop() throws Exception {
        ShopinfoActivity shop = shopPage();
        tap(shop, "电话咨询");
        // Logged out, the phone button opens login instead of the dialog.
        started(shop, LoginActivity.class);
        login(0);
        tap(shop, "电话咨询");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认拨打\n4008001234-567", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = StandIn.nextStarted(shop);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Confirming dials the number with the extension's hyphen turned into two commas, which
        // dialers take as pauses before the extension.
        assertEquals("tel:4008001234,,567", call.getDataString());
    }

    /** Fills the release form but for the picture; each value given, "" leaving it out. */
    static void fill(ShopReleaseActivity release, String contacts, String name, String industry, String phone,
            String stores, String money) throws Exception {
        type(release, R.id.asrelease_contacts, contacts);
        type(release, R.id.asrelease_name, name);
        type(release, R.id.asrelease_phone, phone);
        type(release, R.id.asrelease_sortsum, stores);
        // An empty industry or money skips the pick, so an earlier pick stays chosen. The
        // form-check test relies on this when it passes an empty industry after choosing one and
        // still gets past the industry check.
        if (!industry.isEmpty()) {
            // The industries open in the spinner view, and the wait lets them load. A category is
            // tapped first, then the sub-industry within it.
            release.findViewById(R.id.asrelease_typechose).performClick();
            StandIn.until(() -> find(release.findViewById(R.id.asrelease_spinnerview), "休闲娱乐") != null);
            tap(release, "休闲娱乐");
            tap(release, industry);
        }
        if (!money.isEmpty()) {
            release.findViewById(R.id.asrelease_moneychose).performClick();
            StandIn.until(() -> find(release.findViewById(R.id.asrelease_spinnerview), money) != null);
            tap(release, money);
        }
    }

    /** Picks a picture from the gallery and crops it, as the two screens it opens answer. */
    static void addPicture(ShopReleaseActivity release) {
        release.findViewById(R.id.asrelease_addpic).performClick();
        tap(release, "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        // The gallery answers with a content URI, and the screen then starts the system crop
        // action. That result carries the cropped picture as a 20 by 20 Bitmap under data.
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(release).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(release).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void releaseAShopWithIndustryMoneyAndPicture() throws Exception {
        ShopTypeListActivity types = brands();
        // The same button leads three ways: to login when logged out, to brand authentication for
        // a plain user, and to the release form for a brand user.
        tap(types, "发布品牌");
        started(types, LoginActivity.class);
        login(0);
        tap(types, "发布品牌");
        started(types, BrandAuthenticationActivity.class);
        login(1);
        tap(types, "发布品牌");
        ShopReleaseActivity release = next(types, ShopReleaseActivity.class);
        fill(release, "王经理", "小厨面馆", "影院", "13912345678", "36", "20-50万");
        addPicture(release);
        shows(release, "[行业类别：] [影院  ] [门店数量：] [36] [投资额度：] [20-50万]");
        // An HTML page as the upload reply can't be read as the expected answer, so the screen
        // shows the upload failure. The finally block loads the usual replies again even if that
        // check fails, so the second submit and later tests get them.
        StandIn.reply("user_mobile/upload/images.do", "<html>502</html>");
        try {
            says(release, "提交", "上传失败");
        } finally {
            StandIn.replies("shops");
        }
        says(release, "提交", "发布成功");
        assertTrue(release.isFinishing());
        // The save carries the ids of the picked industry, sub-industry and investment range, and
        // takes the address the upload returned as its default image.
        has(body("/user_mobile/brandFirst/save.do"), "industryCategoryId1=7 industryCategoryId2=59 investmentAmountCategoryId=4"
                + " defaultImage=\"http://www.app.example/images/up/1.jpg\"");
    }

    @Test
    public void releaseFormChecksEachFieldAndSendsNothingUntilComplete() throws Exception {
        login(1);
        ShopListActivity list = shopList();
        tap(list, "发布品牌");
        ShopReleaseActivity release = next(list, ShopReleaseActivity.class);
        fill(release, "", "", "", "", "", "");
        addPicture(release);
        // Counted before the checks, so the end can prove that no rejected submit sent an upload
        // or a save.
        int uploads = count("/user_mobile/upload/images.do");
        int saves = count("/user_mobile/brandFirst/save.do");
        says(release, "提交", "请输入品牌联系人");
        // A name made only of spaces counts as empty.
        fill(release, "王经理", "  ", "", "", "", "");
        says(release, "提交", "请输入品牌名称");
        fill(release, "王经理", "小厨面馆", "", "", "", "");
        says(release, "提交", "请选择行业类别");
        fill(release, "王经理", "小厨面馆", "影院", "", "", "");
        says(release, "提交", "请输入联系电话");
        // Industry is passed empty here, yet its check passes because the pick just before stays.
        fill(release, "王经理", "小厨面馆", "", "13912345678", "", "");
        says(release, "提交", "请输入门店数量");
        fill(release, "王经理", "小厨面馆", "", "13912345678", "36", "");
        says(release, "提交", "请选择投资额度");
        assertEquals(uploads, count("/user_mobile/upload/images.do"));
        assertEquals(saves, count("/user_mobile/brandFirst/save.do"));
        assertFalse(release.isFinishing());
    }

    @Test
    public void searchHistoryIsNewestFirstAndKeptUntilCleared() throws Exception {
        ShopListActivity list = shopList();
        tap(list, "搜索");
        ShopSearchActivity search = next(list, ShopSearchActivity.class);
        // Typing alone runs the search; no button is tapped.
        type(search, R.id.ass_search, "影");
        ListView results = (ListView) search.findViewById(R.id.ass_resultlist);
        StandIn.until(() -> results.getAdapter().getCount() == 2);
        shadowOf(results).performItemClick(1);
        // Opening the second result and then the first makes the first the newest in the history.
        shadowOf(results).performItemClick(0);
        int searches = count("/user_mobile/brand/list.do");
        // A query of only spaces hides the results and sends no search.
        type(search, R.id.ass_search, "  ");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(searches, count("/user_mobile/brand/list.do"));
        shows(search, "[搜索历史] [小厨面馆] [星光影城] [清空搜索历史]");

        // A search screen opened again from the list keeps the history. After clearing it, a fresh
        // screen shows only the heading and the clear button.
        tap(list, "搜索");
        ShopSearchActivity again = next(list, ShopSearchActivity.class);
        shows(again, "[搜索历史] [小厨面馆] [星光影城] [清空搜索历史]");
        tap(again, "清空搜索历史");
        tap(list, "搜索");
        assertTrue(StandIn.show(next(list, ShopSearchActivity.class)).contains("[搜索历史] [清空搜索历史]"));
    }

    @Test
    public void joinABrandAfterReadingItsAdvantagesDetailsAndPictures() throws Exception {
        ShopinfoActivity shop = shopPage();
        tap(shop, "加盟优势");
        shows(next(shop, JoinAdvantageActivity.class), "[加盟优势] [统一配送，总部培训]");
        tap(shop, "物业要求");
        shows(next(shop, PropertyRequirementsActivity.class), "[物业要求] [临街一楼，面积80平米以上]");
        tap(shop, "联系方式");
        shows(next(shop, ContactInformationActivity.class), "[电话：] [02588886666] [手机：] [13912345678]");
        tap(shop, "终端形象");
        JoinPicShowActivity pictures = next(shop, JoinPicShowActivity.class);
        // 品牌VI 1, 终端 2, 产品 1: opened at the first 终端 picture
        StandIn.until(() -> StandIn.show(pictures).matches(".*\\[2/4].*\\[1/2].*"));
        ((ViewPager) pictures.findViewById(R.id.activity_pic_show_page_image)).setCurrentItem(3);
        assertTrue(StandIn.show(pictures).matches(".*\\[4/4].*\\[1/1].*"));

        tap(shop, "领取优惠");
        IWillJoinActivity join = next(shop, IWillJoinActivity.class);
        type(join, R.id.activity_i_will_join_edit_name, "李明");
        type(join, R.id.activity_i_will_join_edit_tel, "13900001111");
        type(join, R.id.activity_i_will_join_edit_text, "想在南京开一家");
        // The chosen title is sent as sex 0, next to brandId 11 and the typed name and message.
        tap(join, "女士");
        says(join, "提交", "提交成功");
        has(body("/user_mobile/brand/add/joined.do"), "brandId=11 sex=0 name=\"李明\" message=\"想在南京开一家\"");
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // Confirming the success dialog closes the form.
        tap(done.getWindow().getDecorView(), "确定");
        assertTrue(join.isFinishing());
    }

    @Test
    public void readTheCommentsLikeOneAndWriteOne() throws Exception {
        ShopinfoActivity shop = shopPage();
        tap(shop, "加盟评价");
        JoinConmentListActivity comments = next(shop, JoinConmentListActivity.class);
        shows(comments, "[张强] [非常满意] [面很筋道，总部支持到位]");
        // Tapping the shown like count sends the comment's id and raises the count from 4 to 5.
        says(comments, "4", "点赞成功");
        assertEquals(301, body("/user_mobile/brand/like/comment.do").get("commentId").getAsInt());
        shows(comments, "[5]");

        tap(comments, "写评价");
        ShadowActivity.IntentForResult write = shadowOf(comments).getNextStartedActivityForResult();
        // The form was started for a result, so it is built from that intent and its result is
        // handed back below. The fifth star gives starScore 5.
        JoinConmentActivity form = Robolectric.buildActivity(JoinConmentActivity.class, write.intent).setup().get();
        form.findViewById(R.id.activity_join_comment_iv_5).performClick();
        type(form, R.id.activity_join_comment_edit, "开店三个月已回本");
        says(form, "提交", "评价成功");
        has(body("/user_mobile/brand/add/comment.do"), "brandId=11 starScore=5 description=\"开店三个月已回本\"");
        int lists = count("/user_mobile/brand/commentList.do");
        shadowOf(comments).receiveResult(write.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Receiving the result makes the list ask commentList.do exactly once more.
        StandIn.until(() -> count("/user_mobile/brand/commentList.do") == lists + 1);
    }

    /** The booking screen, opened from the first project of the home page. */
    static ShopAppointmentActivity booking() throws Exception {
        login(0);
        HomeActivity home = home();
        shows(home, "[阳光花园]");
        shadowOf((ListView) home.findViewById(R.id.fhome_list_rent)).performItemClick(0);
        HouseInfoActivity house = next(home, HouseInfoActivity.class);
        // The appointment button gets its listener only once the house has loaded, so the tap
        // waits for it.
        StandIn.until(() -> house.findViewById(R.id.frag_hi_appoint_watch).hasOnClickListeners());
        tap(house, "预约看房");
        return next(house, ShopAppointmentActivity.class);
    }

    static void stepOne(ShopAppointmentActivity booking) {
        type(booking, R.id.shop_appointment_1_name, "李明");
        type(booking, R.id.shop_appointment_1_phone, "13900001111");
        type(booking, R.id.shop_appointment_1_code, "1234");
        tap(booking, "下一步");
    }

    /** Taps a field of step 3 and, where a list opens, the item. */
    static void pick(ShopAppointmentActivity booking, int field, String item) throws Exception {
        booking.findViewById(field).performClick();
        // The choices appear inside the view with id dialog_layout, and the wait lets them load.
        StandIn.until(() -> find(booking.findViewById(R.id.dialog_layout), item) != null);
        tap(booking, item);
    }

    static void pickDate(ShopAppointmentActivity booking) {
        booking.findViewById(R.id.shop_appointment_3_tv_time).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookAShopVisitInThreeSteps() throws Exception {
        ShopAppointmentActivity booking = booking();
        type(booking, R.id.shop_appointment_1_phone, "13900001111");
        // Fetching a code needs the phone typed first.
        says(booking, "获取验证码", "验证码已发送");
        stepOne(booking);
        // The header of the current step is marked by being selected.
        assertTrue(booking.findViewById(R.id.release_process_2).isSelected());

        type(booking, R.id.shop_appointment_2_brand, "小厨面馆");
        type(booking, R.id.shop_appointment_2_commpany, "小厨餐饮公司");
        type(booking, R.id.shop_appointment_2_department, "拓展部");
        // The industry chooser takes a category, a sub-industry and a confirm.
        booking.findViewById(R.id.shop_appointment_2_inductry).performClick();
        tap(booking, "餐饮");
        tap(booking, "快餐");
        tap(booking, "确定");
        booking.findViewById(R.id.shop_appointment_2_job).performClick();
        tap(booking, "经理");
        shows(booking, "[快餐] [小厨餐饮公司] [拓展部] [经理]");
        tap(booking, "下一步");
        assertTrue(booking.findViewById(R.id.release_process_3).isSelected());
        tap(booking, "2.填写信息"); // back and on again: the industries stay
        tap(booking, "下一步");
        assertTrue(booking.findViewById(R.id.release_process_3).isSelected());

        pickDate(booking);
        pick(booking, R.id.shop_appointment_3_tv_inductry, "休闲娱乐");
        pick(booking, R.id.shop_appointment_3_tv_floor, "2F");
        pick(booking, R.id.shop_appointment_3_tv_area, "美食街");
        type(booking, R.id.shop_appointment_3_edit_area, "120");
        tap(booking, "提交");
        // Submitting opens the appointment page with ID 501 and closes the booking.
        assertEquals(501, started(booking, HouseAppointShowActivity.class).getIntExtra("ID", 0));
        assertTrue(booking.isFinishing());
        // The floors are asked for house 1, the first project on the home page.
        assertEquals(1, body("/user_mobile/houseAppointmentVisit/floorList.do").get("houseId").getAsInt());
        has(body("/user_mobile/houseAppointmentVisit/add.do"),
                "realName=\"李明\" code=\"1234\" postCategoryId=4 userIndustryCategoryIdList=[16] appointmentAreaId=21");
    }

    @Test
    public void appointmentStepOneChecksItsFieldsAndHeadersOnlyGoBack() throws Exception {
        ShopAppointmentActivity booking = booking();
        // The checks stop at the first problem, starting with the name.
        says(booking, "下一步", "请输入您的姓名");
        type(booking, R.id.shop_appointment_1_name, "李明");
        type(booking, R.id.shop_appointment_1_phone, "1390000111");
        int codes = count("/user_mobile/sms/user/sendAppointmentVisitCode.do");
        // Ten digits are refused before any code request is sent.
        says(booking, "获取验证码", "请填写正确电话号码");
        assertEquals(codes, count("/user_mobile/sms/user/sendAppointmentVisitCode.do"));
        says(booking, "下一步", "请输入正确电话号码");
        type(booking, R.id.shop_appointment_1_phone, "13900001111");
        // With a valid phone, the empty code is the next problem, and step one stays selected.
        says(booking, "下一步", "请输入正确验证码");
        assertTrue(booking.findViewById(R.id.release_process_1).isSelected());

        stepOne(booking);
        // A later step's header doesn't move forward.
        tap(booking, "3.提交预约");
        assertTrue(booking.findViewById(R.id.release_process_2).isSelected());
        tap(booking, "下一步");
        tap(booking, "2.填写信息");
        assertTrue(booking.findViewById(R.id.release_process_2).isSelected());
        // Headers only go back, and returning to step one keeps its typed values.
        tap(booking, "1.验证手机");
        assertTrue(booking.findViewById(R.id.release_process_1).isSelected());
        shows(booking, "[李明] [13900001111] [获取验证码] [1234]");
    }

    @Test
    public void appointmentStepThreeChecksInOrderAndANewIndustryClearsFloorAndArea() throws Exception {
        ShopAppointmentActivity booking = booking();
        stepOne(booking);
        tap(booking, "下一步");
        int adds = count("/user_mobile/houseAppointmentVisit/add.do");
        // The date is checked first.
        says(booking, "提交", "请选择预约时间");
        // Floor and area each need the choice before them, so tapping them early only shows a
        // toast.
        booking.findViewById(R.id.shop_appointment_3_tv_floor).performClick();
        assertEquals("请选择业态", ShadowToast.getTextOfLatestToast());
        booking.findViewById(R.id.shop_appointment_3_tv_area).performClick();
        assertEquals("请选择楼层", ShadowToast.getTextOfLatestToast());
        pickDate(booking);
        says(booking, "提交", "请选择业态");
        pick(booking, R.id.shop_appointment_3_tv_inductry, "休闲娱乐");
        pick(booking, R.id.shop_appointment_3_tv_floor, "1F");
        pick(booking, R.id.shop_appointment_3_tv_area, "B区");
        pick(booking, R.id.shop_appointment_3_tv_inductry, "餐饮");
        // Choosing another industry clears the floor and area picked for the old one.
        assertFalse(StandIn.show(booking).contains("[1F]") || StandIn.show(booking).contains("[B区]"));
        says(booking, "提交", "请选择楼层");
        pick(booking, R.id.shop_appointment_3_tv_floor, "1F");
        says(booking, "提交", "请选择区域");
        pick(booking, R.id.shop_appointment_3_tv_area, "A区");
        says(booking, "提交", "请输入面积");
        type(booking, R.id.shop_appointment_3_edit_area, "80");
        // The agreement starts ticked, and this tap unticks it so the last check fires.
        tap(booking, "我已阅读并同意");
        says(booking, "提交", "您尚未同意铺易达协议");
        // None of the rejected submits sent an add request.
        assertEquals(adds, count("/user_mobile/houseAppointmentVisit/add.do"));
    }

    /** The "my" tab's entry with the given text, tapped, and the screen it opens. */
    static Activity mine(String entry) throws Exception {
        HomeActivity home = home();
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        StandIn.show(home);
        tap(home, entry);
        Intent intent = StandIn.nextStarted(home);
        // The screen class is read from the intent by reflection, so this one helper opens any
        // entry.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    @Test
    public void seeOwnCollectionsCollectedAndJoinedBrands() throws Exception {
        Activity collections = mine("我的收藏");
        shows(collections, "[阳光花园]");
        tap(collections, "动态");
        shows(collections, "[小厨面馆开出第36家店]");
        assertFalse(StandIn.show(collections).contains("[阳光花园]"));
        // The second tab reloads the collections with activityCategoryId 3.
        assertTrue(sent().contains(" /user_mobile/userCollection/houseCollection.do {\"params\":{\"activityCategoryId\":3}}"));

        Activity collected = mine("收藏的品牌");
        shows(collected, "[小厨面馆] [投资额度: 10-20万] [所属行业: 餐饮美食] [门店数量: 36] [星光影城]");
        ListView list = (ListView) collected.findViewById(R.id.amjc_list);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1); // a long press on 星光影城
        // The long press deletes the collection for brandId 12 and drops that row from the list.
        StandIn.until(() -> !StandIn.show(collected).contains("[星光影城]"));
        assertEquals(12, body("/user_mobile/brandCollection/deleteCollection.do").get("brandId").getAsInt());
        shadowOf(list).performItemClick(0);
        // A click passes the brand as a ShopItem under item, carrying brandId 11.
        assertEquals(11, ((ShopItem) started(collected, ShopinfoActivity.class).getSerializableExtra("item")).getBrandId());

        shows(mine("我的加盟"), "[小厨面馆] [投资额度: 10-20万]");
    }
}
