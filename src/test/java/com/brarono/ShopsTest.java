package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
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

import jofly.sdd.personal.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shops: browsing by type, the shop page, search, collecting, calling, releasing a shop. */
@RunWith(AppTestRunner.class)
public class ShopsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @org.junit.Before
    public void reset() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        SddApplication.clearCurrentUser();
    }

    /** The screen that the given one opens next, built from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent intent = StandIn.nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the shown text: the nearest view that answers a click, from the text up. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown view with the text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into a field as a person does: the field takes the focus first. */
    static void type(Activity activity, int field, String text) {
        EditText edit = (EditText) activity.findViewById(field);
        edit.requestFocus();
        // Robolectric's activity reports the focus only as the test sets it.
        shadowOf(activity).setCurrentFocus(edit);
        edit.setText(text);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The home screen, past the guide pictures that a first start opens. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the first start's guide pictures (LeadPicActivity)
        }
        return home;
    }

    static ShopTypeListActivity brands() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.fhome_more).performClick();
        return next(home, ShopTypeListActivity.class);
    }

    @Test
    public void browseByTypeAndOpenOne() throws Exception {
        ShopTypeListActivity types = brands();
        StandIn.until(() -> StandIn.show(types).contains("[小厨面馆]"));
        tap(types, "餐饮美食");
        ShopListActivity list = next(types, ShopListActivity.class);
        ListView shops = (ListView) list.findViewById(R.id.asl_list);
        StandIn.until(() -> StandIn.show(list).contains("[星光影城]"));
        assertTrue(sent().contains("\"params\":{\"industryCategoryId1\":2}"));
        shadowOf(shops).performItemClick(0);
        ShopinfoActivity shop = next(list, ShopinfoActivity.class);
        StandIn.until(() -> StandIn.show(shop).contains("[手工面连锁品牌]"));
    }

    /** The shop list of the type 餐饮美食, with its two shops shown. */
    static ShopListActivity shopList() throws Exception {
        ShopTypeListActivity types = brands();
        tap(types, "餐饮美食");
        ShopListActivity list = next(types, ShopListActivity.class);
        StandIn.until(() -> StandIn.show(list).contains("[星光影城]"));
        return list;
    }

    /** The page of the first shop, 小厨面馆 (a shop of type 1: with the phone button), loaded. */
    static ShopinfoActivity shopPage() throws Exception {
        ShopListActivity list = shopList();
        shadowOf((ListView) list.findViewById(R.id.asl_list)).performItemClick(0);
        ShopinfoActivity shop = next(list, ShopinfoActivity.class);
        StandIn.until(() -> StandIn.show(shop).contains("[手工面连锁品牌]"));
        return shop;
    }

    /** What the stand-in server got so far, each request with its body. */
    static String sent() {
        try {
            return StandIn.requests();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** The body of the last request for the path, as JSON. */
    static com.google.gson.JsonObject body(String path) {
        String log = sent();
        int at = log.lastIndexOf(" " + path + " ");
        String line = log.substring(at + path.length() + 2, log.indexOf('\n', at));
        return com.google.gson.JsonParser.parseString(line).getAsJsonObject();
    }

    static void login(int brandUser) {
        SddApplication.setCurrentUser(new Gson().fromJson("{\"userId\":7,\"realName\":\"李明\",\"phone\":\"13900001111\",\"isBrandUser\":"
                + brandUser + "}", UserEntity.class));
    }

    @Test
    public void searchPickFromHistoryAndClearIt() throws Exception {
        ShopListActivity list = shopList();
        tap(list, "搜索");
        ShopSearchActivity search = next(list, ShopSearchActivity.class);
        StandIn.until(() -> StandIn.show(search).contains("[面馆]"));
        type(search, R.id.ass_search, "面");
        StandIn.until(() -> sent().contains("{\"keyword\":\"面\"}"));
        ListView results = (ListView) search.findViewById(R.id.ass_resultlist);
        StandIn.until(() -> results.getAdapter().getCount() == 2);
        shadowOf(results).performItemClick(0);
        Intent opened = StandIn.nextStarted(search);
        assertEquals(ShopinfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(291, opened.getIntExtra("mode", 0));

        type(search, R.id.ass_search, "");
        ListView history = (ListView) search.findViewById(R.id.ass_historylist);
        StandIn.until(() -> StandIn.show(search).contains("[小厨面馆] [清空搜索历史]"));
        shadowOf(history).performItemClick(0);
        assertEquals("小厨面馆", ((EditText) search.findViewById(R.id.ass_search)).getText().toString());
        tap(search, "清空搜索历史");
        assertEquals(0, history.getAdapter().getCount() - history.getFooterViewsCount());
        assertFalse(StandIn.show(search).contains("[小厨面馆] [清空搜索历史]"));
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
        login(0);
        ShopinfoActivity shop = shopPage();
        tap(shop, "电话咨询");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认拨打\n4008001234-567", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = StandIn.nextStarted(shop);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234,,567", call.getDataString());
    }

    @Test
    public void releaseAShopWithIndustryMoneyAndPicture() throws Exception {
        login(1);
        ShopTypeListActivity types = brands();
        tap(types, "发布品牌");
        ShopReleaseActivity release = next(types, ShopReleaseActivity.class);
        StandIn.until(() -> StandIn.requested("/user_mobile/brandCategory/investmentAmountCategoryList.do"));
        type(release, R.id.asrelease_name, "小厨面馆");
        type(release, R.id.asrelease_sortsum, "36");
        type(release, R.id.asrelease_contacts, "王经理");
        type(release, R.id.asrelease_phone, "13912345678");
        release.findViewById(R.id.asrelease_typechose).performClick();
        StandIn.until(() -> find(release.findViewById(R.id.asrelease_spinnerview), "休闲娱乐") != null);
        tap(release, "休闲娱乐");
        tap(release, "影院");
        release.findViewById(R.id.asrelease_moneychose).performClick();
        tap(release, "20-50万");
        release.findViewById(R.id.asrelease_addpic).performClick();
        tap(release, "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(release).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(release).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        StandIn.show(release);
        tap(release, "提交");
        StandIn.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandIn.requested("/user_mobile/upload/images.do"));
        com.google.gson.JsonObject save = body("/user_mobile/brandFirst/save.do");
        assertEquals(7, save.get("industryCategoryId1").getAsInt());
        assertEquals(59, save.get("industryCategoryId2").getAsInt());
        assertEquals(4, save.get("investmentAmountCategoryId").getAsInt());
        assertEquals("http://www.app.example/images/up/1.jpg", save.get("defaultImage").getAsString());
        assertTrue(release.isFinishing());
    }
}
