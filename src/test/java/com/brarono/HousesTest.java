package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.brarono.control.activity.CheapRoomActivity;
import com.brarono.control.activity.CityChose;
import com.brarono.control.activity.FormulateMyIntentionActivity;
import com.brarono.control.activity.FormulateMyIntentionDynamicActivity;
import com.brarono.control.activity.FormulateMyIntentionRentActivity;
import com.brarono.control.activity.HomeActivity;
import com.brarono.control.activity.HomeSearchActivity;
import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.control.activity.HouseSourceActivity;
import com.brarono.control.activity.MyCommonToolsActivity;
import com.brarono.control.activity.QuickSearchHouseActivity;
import com.brarono.control.activity.RentActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.activity.SearchHousByNameActivity;
import com.brarono.control.activity.SearchHousConditionActivity;
import com.brarono.control.activity.SearchResultActivity;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jofly.sdd.personal.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Houses: each job from the app's start, through the screens as the app opens them. */
@RunWith(AppTestRunner.class)
public class HousesTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    /** The home screen; the guide pages it opens on a first launch are left aside. */
    static HomeActivity home() {
        // setup runs the activity through create, start and resume, so the home screen is showing
        // before any click.
        return started(Robolectric.buildActivity(HomeActivity.class).setup()).get();
    }

    static ActivityController<HomeActivity> started(ActivityController<HomeActivity> home) {
        // A first launch queues the guide pages as started activities; clearing them here makes
        // the next call to next() see the intent from the test's own click instead of a guide
        // page.
        shadowOf(home.get()).clearNextStartedActivities();
        return home;
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> screen) throws Exception {
        // The click must start an activity synchronously, because next() reads the intent it
        // queued right away.
        from.findViewById(id).performClick();
        return next(from, screen);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // The assertion checks the class named in the intent's component, so a click that opens
        // the wrong screen fails here and not later.
        Intent intent = StandIn.nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The target screen is built from the intent that was actually started, so its extras
        // reach it as they would in the app.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Requests logged since the given length of the stand-in server's log. */
    static int mark() throws Exception {
        // The log is one growing string, so its current length marks where the requests made from
        // now on will begin.
        return StandIn.requests().length();
    }

    static boolean sent(int mark, String text) {
        try {
            // Substring from the mark keeps only newer requests; any failure reading the log, such
            // as a mark beyond its end, counts as not sent so that until() can keep polling.
            return StandIn.requests().substring(mark).contains(text);
        } catch (Exception e) {
            return false;
        }
    }

    /** How many requests for this path the stand-in server has had since the mark. */
    static int count(int mark, String path) throws Exception {
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one is
        // the number of matches; for example "P x\nP y" split on "P " gives three parts, which
        // means two requests.
        return StandIn.requests().substring(mark).split(path + " ", -1).length - 1;
    }

    /** Clicks the shown view with this text, or the nearest of its parents that takes clicks. */
    static void tap(Activity activity, String text) {
        // Searches the whole window from the decor view, so text inside dropdown panels and
        // footers can be found as well.
        View view = StandIn.find(activity.getWindow().getDecorView(), text);
        // Labels are often plain TextViews inside a clickable row; the loop climbs until it
        // reaches a view with a listener, so the shown text must have a clickable ancestor.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static void tapItem(Activity activity, int list, String text) throws Exception {
        AdapterView<?> view = (AdapterView<?>) activity.findViewById(list);
        // The adapter may be filled by a server reply that comes later, so the method waits for at
        // least one item before it searches.
        StandIn.until(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
        // The shadow finds text only in item views it has built, so the items have to be populated
        // before the index lookup.
        shadowOf(view).populateItems();
        int index = shadowOf(view).findIndexOfItemContainingText(text);
        // The text is passed as the assertion message, so a missing item names what was looked
        // for.
        assertTrue(text, index >= 0);
        shadowOf(view).performItemClick(index);
    }

    /** The JSON body of the last request for this path since the mark, once it has been sent. */
    static JsonObject body(int mark, String path) throws Exception {
        // The space after the path keeps it from matching a longer path that starts with the same
        // text, and the wait ensures the loop below finds a line.
        StandIn.until(() -> sent(mark, path + " "));
        String[] lines = StandIn.requests().substring(mark).split("\n");
        // Scans backward, so when a path was requested more than once since the mark, the newest
        // request's body is returned; the wait above guarantees a match, which ends the loop.
        for (int i = lines.length - 1; ; i--) {
            int at = lines[i].indexOf(path + " ");
            if (at >= 0) {
                // Each log line holds the path, a space and then the JSON body, so the body starts
                // one character past the end of the path.
                return json(lines[i].substring(at + path.length() + 1));
            }
        }
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Scrolls a list to its last row and lets it come to rest, as a fling to the end does. */
    static void scrollToEnd(Activity activity, int list) {
        // The adapter count includes any footer view, so the last position may be a loading footer
        // rather than a data row.
        ListView view = (ListView) activity.findViewById(list);
        int count = view.getAdapter().getCount();
        // Reports first visible count-1, one visible and count total, so first plus visible equals
        // total; with 10 rows and a footer that is 10, 1 and 11, which is how a list detects that
        // it has reached its end.
        shadowOf(view).getOnScrollListener().onScroll(view, count - 1, 1, count);
        // Lists that load the next page when scrolling stops need this idle state change after the
        // scroll position is reported.
        shadowOf(view).getOnScrollListener().onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    static final String SEARCH = "/user_mobile/house/search.do";

    @Test
    public void chooseCityShowsItOnHome() throws Exception {
        // The controller is kept so the test can pause and resume the home screen later, which
        // plain home() does not allow.
        ActivityController<HomeActivity> homeRun = started(Robolectric.buildActivity(HomeActivity.class).setup());
        CityChose chose = open(homeRun.get(), R.id.item_hometitle_address, CityChose.class);
        tapItem(chose, R.id.home_province, "广州");
        // The mark is taken after the province tap, so the saveCity request checked below is the
        // one made by choosing "不限".
        int m = mark();
        tapItem(chose, R.id.home_city, "不限");
        StandIn.until(chose::isFinishing);
        assertEquals("广州", body(m, "/user_mobile/region/saveCity.do").get("regionName").getAsString());
        assertEquals(197, SddApplication.getRegion().getId());
        // Pausing and resuming reruns the home screen's lifecycle, after which its title is
        // expected to show the chosen city.
        homeRun.pause().resume();
        assertTrue(StandIn.show(homeRun.get()).contains("[广州] [搜索楼盘、品牌]"));
    }

    @Test
    public void searchByKeywordOpensResult() throws Exception {
        HomeSearchActivity search = open(home(), R.id.search_view, HomeSearchActivity.class);
        StandIn.until(() -> StandIn.show(search).contains("[阳光花园] [江景广场]"));
        int m = mark();
        tap(search, "阳光花园");
        // Tapping a suggested name runs the search with that name as its keyword.
        assertEquals("阳光花园", body(m, SEARCH).getAsJsonObject("params").get("keyword").getAsString());
        tapItem(search, R.id.ah_resultlist, "阳光花园 -团租");
        Intent info = StandIn.nextStarted(search);
        assertEquals(HouseInfoActivity.class.getName(), info.getComponent().getClassName());
        // The extra "key" is 2 for this result, the same value the rentals list uses for its
        // entries.
        assertEquals(2, info.getIntExtra("key", 0));
    }

    /** Price search from the "my" tab's tools: a house by name, an orientation, an area. */
    @Test
    public void searchPriceByNameAndCondition() throws Exception {
        HomeActivity home = home();
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        MyCommonToolsActivity tools = open(home, R.id.fragment_my_tools, MyCommonToolsActivity.class);
        QuickSearchHouseActivity quick = open(tools, R.id.activity_my_common_tools_price_search,
                QuickSearchHouseActivity.class);
        // The mark comes before the empty search, so the count of one priceSearch request below
        // shows that the refused attempt sent nothing.
        int m = mark();
        quick.findViewById(R.id.activity_quick_search_house_search_btn).performClick();
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());

        SearchHousByNameActivity names = open(quick, R.id.activity_quick_search_house_name_layout,
                SearchHousByNameActivity.class);
        ((EditText) names.findViewById(R.id.activity_search_house_by_name_search_edit)).setText("阳光");
        tapItem(names, R.id.activity_search_house_by_name_listview, "阳光花园");
        // Robolectric does not route results between activities built separately, so the picker's
        // result code and intent are delivered to the quick search by hand.
        shadowOf(quick).receiveResult(names.getIntent(), shadowOf(names).getResultCode(),
                shadowOf(names).getResultIntent());
        SearchHousConditionActivity conditions = open(quick, R.id.activity_quick_search_house_orientation_layout,
                SearchHousConditionActivity.class);
        tapItem(conditions, R.id.activity_search_hous_condition_listview, "南向");
        shadowOf(quick).receiveResult(conditions.getIntent(), shadowOf(conditions).getResultCode(),
                shadowOf(conditions).getResultIntent());
        ((EditText) quick.findViewById(R.id.aqshn_area)).setText("120");
        assertTrue(StandIn.show(quick).contains("[阳光花园] [面积（㎡）：] [120] [朝向：] [南向]"));

        SearchResultActivity result = open(quick, R.id.activity_quick_search_house_search_btn,
                SearchResultActivity.class);
        JsonObject asked = body(m, "/user_mobile/house/priceSearch.do");
        assertEquals(1, count(m, "/user_mobile/house/priceSearch.do"));
        // The house id comes from the picked name and the tag id from the orientation, while the
        // area is sent as the typed string "120".
        assertEquals(json("{\"tagId\":5,\"modelArea\":\"120\",\"houseId\":101}"), asked);
        String shown = StandIn.show(result);
        assertTrue(shown, shown.contains("[150]") && shown.contains("[45万]") && shown.contains("[↑1.25%]")
                && shown.contains("[↓3.46%]") && shown.contains("[江景广场]"));
        tapItem(result, R.id.asr_list, "江景广场");
        assertEquals(3, StandIn.nextStarted(result).getIntExtra("key", 0));
    }

    /** Rentals: the first page, a type filter, the next page, the other tab; then one opens. */
    @Test
    public void browseRentals() throws Exception {
        RentActivity rent = open(home(), R.id.fhome_rent, RentActivity.class);
        StandIn.until(() -> StandIn.show(rent).contains("[12个楼盘]"));
        int m = mark();
        tap(rent, "类型");
        tap(rent, "购物中心");
        assertEquals(1, body(m, SEARCH).getAsJsonObject("params").get("typeCategoryId").getAsInt());
        StandIn.until(() -> StandIn.show(rent).contains("[购物中心] [更多] [阳光花园]"));
        m = mark();
        scrollToEnd(rent, R.id.fragment_customerslist_list);
        // After the type filter, reaching the end asks for page 2 of the filtered query.
        assertEquals(2, body(m, SEARCH).get("pageNumber").getAsInt());
        m = mark();
        tap(rent, "全部项目");
        // Switching to the other tab starts again from page 1.
        assertEquals(1, body(m, SEARCH).get("pageNumber").getAsInt());
        tapItem(rent, R.id.fragment_customerslist_list, "江景广场");
        assertEquals(HouseInfoActivity.class.getName(), StandIn.nextStarted(rent).getComponent().getClassName());
    }

    /** House sources: the first page, the "more" filters, the next page; then one opens. */
    @Test
    public void browseHouseSources() throws Exception {
        HouseSourceActivity source = open(home(), R.id.fhome_source, HouseSourceActivity.class);
        StandIn.until(() -> StandIn.show(source).contains("[12个楼盘]") && StandIn.show(source).contains("[阳光花园]"));
        int m = mark();
        tap(source, "更多");
        tap(source, "项目性质");
        tap(source, "全国性品牌");
        tap(source, "确定");
        JsonObject params = body(m, SEARCH).getAsJsonObject("params");
        assertEquals(1, params.get("projectNatureCategoryId").getAsInt());
        // Choosing a project nature in the "more" panel keeps activityCategoryId 3, the value this
        // list sends.
        assertEquals(3, params.get("activityCategoryId").getAsInt());
        m = mark();
        scrollToEnd(source, R.id.fragment_customerslist_list);
        assertEquals(2, body(m, SEARCH).get("pageNumber").getAsInt());
        tapItem(source, R.id.fragment_customerslist_list, "江景广场");
        assertEquals(3, StandIn.nextStarted(source).getIntExtra("key", 0));
    }

    @Test
    public void browseCheapRoomsAndOpenOne() throws Exception {
        CheapRoomActivity cheap = open(home(), R.id.fhome_cheap, CheapRoomActivity.class);
        StandIn.until(() -> StandIn.show(cheap).contains("[一口价：120万]"));
        assertTrue(StandIn.show(cheap).contains("[江景广场] [户型：B栋] [楼盘地址：滨江路8号] [电话：020-87654321] [一口价：8000]"));
        tapItem(cheap, R.id.activity_houselist_list, "江景广场");
        Intent info = StandIn.nextStarted(cheap);
        assertEquals(4, info.getIntExtra("key", 0));
        // The list passes the whole house entity as a serializable extra alongside key 4.
        assertEquals(32, ((HouseEntity) info.getSerializableExtra("houseentity")).getHouseId());
    }

    /** A page of 10 of 15 cheap rooms: the end of the list asks once for page 2 of the same list, then no more. */
    @Test
    public void cheapRoomsLoadTheirNextPage() throws Exception {
        // Answers the list with pages of 10 rows against a total of 15; the finally block clears
        // this reply so later tests get the default answers.
        StandIn.replyPage("user_mobile/house/houseActivityList.do", 10, 15);
        try {
            CheapRoomActivity cheap = open(home(), R.id.fhome_cheap, CheapRoomActivity.class);
            ListView list = (ListView) cheap.findViewById(R.id.activity_houselist_list);
            // Footer views are subtracted so that only data rows are counted.
            StandIn.until(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 10);
            int m = mark();
            scrollToEnd(cheap, R.id.activity_houselist_list);
            // The second scroll comes while page 2 is still pending, so the list must not ask for
            // it again.
            scrollToEnd(cheap, R.id.activity_houselist_list); // again before page 2 has come
            assertEquals(2, body(m, "/user_mobile/house/houseActivityList.do").get("pageNumber").getAsInt());
            StandIn.until(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 20);
            scrollToEnd(cheap, R.id.activity_houselist_list);
            StandIn.show(cheap);
            // Both paths are counted together, so exactly one list request in either form may
            // follow the mark, even though the end was reached again once all rows had loaded.
            assertEquals(1, count(m, "/user_mobile/house/houseActivityList.do") + count(m, SEARCH));
        } finally {
            StandIn.clearReplies();
        }
    }

    /** The home page's "state what you want", for a signed-in user. */
    static FormulateMyIntentionActivity wishes() throws Exception {
        // The user must be set before the home screen is built, so that the screen starts as
        // signed in.
        SddApplication.setCurrentUser(new Gson().fromJson("{\"userId\":7,\"realName\":\"张三\"}", UserEntity.class));
        HomeActivity home = home();
        // The wish entry gets its listener only after the home screen has loaded, so clicking
        // earlier would do nothing.
        StandIn.until(() -> home.findViewById(R.id.ihbl_formulate).hasOnClickListeners());
        FormulateMyIntentionActivity wish = open(home, R.id.ihbl_formulate, FormulateMyIntentionActivity.class);
        // The rent choice turning white is the sign that the wish screen has finished setting
        // itself up.
        StandIn.until(() -> ((TextView) wish.findViewById(R.id.fmi_tuan_zu)).getCurrentTextColor() == Color.WHITE);
        return wish;
    }

    static void choose(Activity activity, int header, String item) {
        // The header opens the dropdown, and only then is the item's text shown so that tap() can
        // find it.
        activity.findViewById(header).performClick();
        tap(activity, item);
    }

    static void saved(Activity child, FormulateMyIntentionActivity wish) throws Exception {
        // The child closes itself after the save reply, so waiting for it to finish also waits for
        // that reply.
        StandIn.until(child::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Hands the child's result back to the wish screen, which then closes as well.
        shadowOf(wish).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        assertTrue(wish.isFinishing());
    }

    @Test
    public void wishToBuy() throws Exception {
        FormulateMyIntentionActivity wish = wishes();
        FormulateMyIntentionRentActivity buy = open(wish, R.id.fmi_tuan_gou, FormulateMyIntentionRentActivity.class);
        choose(buy, R.id.afmir_hang_ye_text, "餐饮美食");
        choose(buy, R.id.afmir_lei_bie_text, "商业步行街");
        choose(buy, R.id.afmir_zhuang_tai_text, "机场商圈");
        choose(buy, R.id.afmir_xiangmu_xinzhi_text, "区域性品牌");
        assertTrue(StandIn.show(buy).contains("[新项目团购] [餐饮美食] [商业步行街] [机场商圈] [区域性品牌]"));
        int m = mark();
        buy.findViewById(R.id.afmir_sure).performClick();
        // The buy choice sends type 1, and each picked label is sent as its category id.
        assertEquals(json("{\"houseTypeCategoryId\":3,\"houseProjectNatureCategoryId\":2,\"houseStatus\":5,"
                + "\"type\":1,\"houseIndustryCategoryId\":2}"), body(m, "/user_mobile/userCustomize/save.do"));
        saved(buy, wish);
    }

    @Test
    public void wishToRent() throws Exception {
        FormulateMyIntentionActivity wish = wishes();
        FormulateMyIntentionRentActivity rent = open(wish, R.id.fmi_tuan_zu, FormulateMyIntentionRentActivity.class);
        choose(rent, R.id.afmir_zhuang_tai_text, "已开业项目");
        int m = mark();
        rent.findViewById(R.id.afmir_sure).performClick();
        JsonObject asked = body(m, "/user_mobile/userCustomize/save.do");
        // Picking "已开业项目" sends houseStatus 4, and the rent choice sends type 2.
        assertEquals(4, asked.get("houseStatus").getAsInt());
        assertEquals(2, asked.get("type").getAsInt());
        saved(rent, wish);
    }

    /** News wishes: at least one kind must be picked, at most three. */
    @Test
    public void wishForNewsNeedsAChoice() throws Exception {
        FormulateMyIntentionActivity wish = wishes();
        FormulateMyIntentionDynamicActivity news = open(wish, R.id.fmi_dong_tai, FormulateMyIntentionDynamicActivity.class);
        // The mark is taken before the empty save, so the single save counted below shows that the
        // refused attempt sent nothing.
        int m = mark();
        news.findViewById(R.id.afmid_sure).performClick();
        assertEquals("您一个都未选择", ShadowToast.getTextOfLatestToast());
        for (String kind : new String[] {"动态类别2", "动态类别5", "动态类别6", "动态类别7"}) {
            tap(news, kind);
        }
        // The fourth pick is refused with a toast, which leaves only the first three kinds chosen.
        assertEquals("最多可以选择3项", ShadowToast.getTextOfLatestToast());
        news.findViewById(R.id.afmid_sure).performClick();
        // Kinds are sent by their number, in the order they were tapped, together with type 4.
        assertEquals(json("{\"indexList\":[2,5,6],\"type\":4}"), body(m, "/user_mobile/userCustomize/save.do"));
        assertEquals(1, count(m, "/user_mobile/userCustomize/save.do"));
        saved(news, wish);
    }
}
