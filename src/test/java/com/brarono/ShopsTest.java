package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.control.activity.HomeActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.activity.ShopListActivity;
import com.brarono.control.activity.ShopReleaseActivity;
import com.brarono.control.activity.ShopSearchActivity;
import com.brarono.control.activity.ShopTypeListActivity;
import com.brarono.control.activity.ShopinfoActivity;
import com.brarono.model.entity.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jofly.sdd.personal.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shops: browsing by type, the shop page, search and its history, collecting, calling, releasing a shop. */
@RunWith(AppTestRunner.class)
public class ShopsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Before
    public void loggedOut() {
        SddApplication.clearCurrentUser();
    }

    /** The screen that the given one opens next, built from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent intent = StandIn.nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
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
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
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
        edit.setText(text);
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity activity, String text) throws Exception {
        StandIn.until(() -> StandIn.show(activity).contains(text));
    }

    /** Taps, then waits for the toast that says so. */
    static void says(Activity activity, String tapped, String toast) throws Exception {
        tap(activity, tapped);
        try {
            StandIn.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    static String sent() {
        try {
            return StandIn.requests();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    static int count(String path) {
        return sent().split(" " + path + "[ \n]", -1).length - 1;
    }

    static JsonObject body(String path) {
        String log = sent();
        int at = log.lastIndexOf(" " + path + " ");
        return JsonParser.parseString(log.substring(at + path.length() + 2, log.indexOf('\n', at))).getAsJsonObject();
    }

    static void login(int brandUser) {
        SddApplication.setCurrentUser(new Gson().fromJson("{\"userId\":7,\"realName\":\"李明\",\"isBrandUser\":"
                + brandUser + "}", UserEntity.class));
    }

    /** The home screen, past the guide pictures that a first start opens. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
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
        shows(list, "[星光影城]");
        return list;
    }

    /** The page of the first shop, 小厨面馆 (of type 1: with the phone), loaded. */
    static ShopinfoActivity shopPage() throws Exception {
        ShopListActivity list = shopList();
        shadowOf((ListView) list.findViewById(R.id.asl_list)).performItemClick(0);
        ShopinfoActivity shop = next(list, ShopinfoActivity.class);
        shows(shop, "[手工面连锁品牌]");
        return shop;
    }

    // ---- jobs

    @Test
    public void browseByTypeAndOpenOne() throws Exception {
        shopPage();
        assertTrue(sent().contains(" /user_mobile/brand/list.do {\"pageNumber\":1,\"pageSize\":5,\"params\":{\"industryCategoryId1\":2}}"));
        assertEquals(11, body("/user_mobile/brand/detail.do").get("brandId").getAsInt());
    }

    @Test
    public void searchPickFromHistoryAndClearIt() throws Exception {
        ShopListActivity list = shopList();
        tap(list, "搜索");
        ShopSearchActivity search = next(list, ShopSearchActivity.class);
        shows(search, "[热门搜索] [面馆] [影城]");
        tap(search, "面馆");
        ListView results = (ListView) search.findViewById(R.id.ass_resultlist);
        StandIn.until(() -> results.getAdapter().getCount() == 2);
        assertEquals("面馆", body("/user_mobile/brand/list.do").getAsJsonObject("params").get("keyword").getAsString());
        shadowOf(results).performItemClick(0);
        Intent opened = StandIn.nextStarted(search);
        assertEquals(ShopinfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(291, opened.getIntExtra("mode", 0));

        shows(search, "[搜索历史] [小厨面馆] [清空搜索历史]");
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
        shop.findViewById(R.id.titlebar_like).performClick();
        StandIn.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, body("/user_mobile/brandCollection/addCollection.do").get("brandId").getAsInt());
        shop.findViewById(R.id.titlebar_like).performClick();
        StandIn.until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, body("/user_mobile/brandCollection/deleteCollection.do").get("brandId").getAsInt());
    }

    @Test
    public void callAShop() throws Exception {
        ShopinfoActivity shop = shopPage();
        tap(shop, "电话咨询");
        assertTrue(StandIn.nextStarted(shop).getComponent().getClassName().endsWith(".LoginActivity"));
        login(0);
        tap(shop, "电话咨询");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认拨打\n4008001234-567", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = StandIn.nextStarted(shop);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234,,567", call.getDataString());
    }

    /** Fills the release form but for the picture; each value given, "" leaving it out. */
    static void fill(ShopReleaseActivity release, String contacts, String name, String industry, String phone,
            String stores, String money) throws Exception {
        type(release, R.id.asrelease_contacts, contacts);
        type(release, R.id.asrelease_name, name);
        type(release, R.id.asrelease_phone, phone);
        type(release, R.id.asrelease_sortsum, stores);
        if (!industry.isEmpty()) {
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
        tap(types, "发布品牌");
        assertTrue(StandIn.nextStarted(types).getComponent().getClassName().endsWith(".LoginActivity"));
        login(0);
        tap(types, "发布品牌");
        assertTrue(StandIn.nextStarted(types).getComponent().getClassName().endsWith(".BrandAuthenticationActivity"));
        login(1);
        tap(types, "发布品牌");
        ShopReleaseActivity release = next(types, ShopReleaseActivity.class);
        fill(release, "王经理", "小厨面馆", "影院", "13912345678", "36", "20-50万");
        addPicture(release);
        shows(release, "[行业类别：] [影院  ] [门店数量：] [36] [投资额度：] [20-50万]");
        says(release, "提交", "发布成功");
        assertTrue(release.isFinishing());
        assertTrue(StandIn.requested("/user_mobile/upload/images.do"));
        JsonObject save = body("/user_mobile/brandFirst/save.do");
        assertEquals(7, save.get("industryCategoryId1").getAsInt());
        assertEquals(59, save.get("industryCategoryId2").getAsInt());
        assertEquals(4, save.get("investmentAmountCategoryId").getAsInt());
        assertEquals("http://www.app.example/images/up/1.jpg", save.get("defaultImage").getAsString());
    }

    // ---- rules

    @Test
    public void releaseFormChecksEachFieldAndSendsNothingUntilComplete() throws Exception {
        login(1);
        ShopListActivity list = shopList();
        tap(list, "发布品牌");
        ShopReleaseActivity release = next(list, ShopReleaseActivity.class);
        fill(release, "", "", "", "", "", "");
        addPicture(release);
        int uploads = count("/user_mobile/upload/images.do");
        int saves = count("/user_mobile/brandFirst/save.do");
        says(release, "提交", "请输入品牌联系人");
        fill(release, "王经理", "  ", "", "", "", "");
        says(release, "提交", "请输入品牌名称");
        fill(release, "王经理", "小厨面馆", "", "", "", "");
        says(release, "提交", "请选择行业类别");
        fill(release, "王经理", "小厨面馆", "影院", "", "", "");
        says(release, "提交", "请输入联系电话");
        fill(release, "王经理", "小厨面馆", "", "13912345678", "", "");
        says(release, "提交", "请输入门店数量");
        fill(release, "王经理", "小厨面馆", "", "13912345678", "36", "");
        says(release, "提交", "请选择投资额度");
        assertEquals(uploads, count("/user_mobile/upload/images.do"));
        assertEquals(saves, count("/user_mobile/brandFirst/save.do"));
        assertTrue(!release.isFinishing());
    }

    @Test
    public void searchHistoryIsNewestFirstAndKeptUntilCleared() throws Exception {
        ShopListActivity list = shopList();
        tap(list, "搜索");
        ShopSearchActivity search = next(list, ShopSearchActivity.class);
        type(search, R.id.ass_search, "影");
        ListView results = (ListView) search.findViewById(R.id.ass_resultlist);
        StandIn.until(() -> results.getAdapter().getCount() == 2);
        shadowOf(results).performItemClick(1);
        shadowOf(results).performItemClick(0);
        int searches = count("/user_mobile/brand/list.do");
        type(search, R.id.ass_search, "  ");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(searches, count("/user_mobile/brand/list.do"));
        shows(search, "[搜索历史] [小厨面馆] [星光影城] [清空搜索历史]");

        tap(list, "搜索");
        ShopSearchActivity again = next(list, ShopSearchActivity.class);
        shows(again, "[搜索历史] [小厨面馆] [星光影城] [清空搜索历史]");
        tap(again, "清空搜索历史");
        tap(list, "搜索");
        assertTrue(StandIn.show(next(list, ShopSearchActivity.class)).contains("[搜索历史] [清空搜索历史]"));
    }
}
