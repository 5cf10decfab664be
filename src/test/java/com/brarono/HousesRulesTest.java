package com.brarono;

import static com.brarono.HousesTest.SEARCH;
import static com.brarono.HousesTest.body;
import static com.brarono.HousesTest.json;
import static com.brarono.HousesTest.mark;
import static com.brarono.HousesTest.open;
import static com.brarono.HousesTest.tap;
import static com.brarono.HousesTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.brarono.control.activity.CityChose;
import com.brarono.control.activity.RentActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.Region;
import com.google.gson.JsonObject;

import jofly.sdd.personal.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The rules the house lists rest on: how filters make the query, how pages follow, the region lists. */
@RunWith(AppTestRunner.class)
public class HousesRulesTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @After
    public void noFix() {
        LocationClient.setTestLocation(null);
        SddApplication.setRegion(null);
    }

    static RentActivity rentals(int entry) throws Exception {
        RentActivity rent = open(HousesTest.home(), entry, RentActivity.class);
        StandIn.until(() -> StandIn.show(rent).contains("[12个楼盘]"));
        return rent;
    }

    static JsonObject params(int mark) throws Exception {
        return body(mark, SEARCH).getAsJsonObject("params");
    }

    /** Region (through the city chooser), stage and the "more" panel add up; reset drops the panel's. */
    @Test
    public void rentalFiltersAddUpInOneQuery() throws Exception {
        RentActivity rent = rentals(R.id.fhome_rent);
        int m = mark();
        tap(rent, "区域");
        tapItem(rent, R.id.home_province, "广州");
        tapItem(rent, R.id.home_city, "不限");
        assertEquals(json("{\"regionName\":\"广州\"}"), body(m, "/user_mobile/region/saveCity.do"));
        assertEquals(197, params(m).get("regionId").getAsInt());
        m = mark();
        tap(rent, "项目");
        tap(rent, "意向金收取期");
        assertEquals(2, params(m).get("merchantsStatus").getAsInt());
        m = mark();
        tap(rent, "更多");
        tap(rent, "行业类别");
        tap(rent, "餐饮美食");
        tap(rent, "智能排序");
        tap(rent, "人气最高");
        tap(rent, "确定");
        assertEquals(json("{\"regionId\":197,\"merchantsStatus\":2,\"industryCategoryId\":2,\"smartSorting\":1,"
                + "\"isOpenedProject\":0,\"activityCategoryId\":2,\"keyword\":\"\",\"type\":0}"), params(m));
        m = mark();
        tap(rent, "更多");
        tap(rent, "重置");
        tap(rent, "确定");
        JsonObject reset = params(m);
        assertFalse(reset.has("industryCategoryId") || reset.has("smartSorting"));
        assertEquals(197, reset.get("regionId").getAsInt());
    }

    /** The home page's recommended projects: opened projects only, type 2 on its own tab, 0 on all. */
    @Test
    public void recommendedProjectsAskForOpenedOnes() throws Exception {
        int m = mark();
        RentActivity rent = rentals(R.id.fhome_shop);
        assertEquals(json("{\"isOpenedProject\":1,\"activityCategoryId\":2,\"keyword\":\"\",\"type\":2}"), params(m));
        assertTrue(StandIn.show(rent).contains("[推荐项目] [全部项目]"));
        assertFalse(StandIn.show(rent).contains("[项目]"));
        m = mark();
        tap(rent, "全部项目");
        assertEquals(0, params(m).get("type").getAsInt());
    }

    /** The next page keeps the kept city, or the filters once there are any; a page seen twice is not added. */
    @Test
    public void nextPagesFollowTheQuery() throws Exception {
        Region city = new Region();
        city.setRegionId(198);
        city.setRegionName("深圳");
        SddApplication.setRegion(city);
        RentActivity rent = rentals(R.id.fhome_rent);
        int m = mark();
        HousesTest.scrollToEnd(rent, R.id.fragment_customerslist_list);
        JsonObject page = body(m, SEARCH);
        assertEquals(json("{\"pageNumber\":2,\"pageSize\":10,\"params\":{\"activityCategoryId\":2,\"regionId\":198,"
                + "\"isOpenedProject\":0,\"type\":0}}"), page);
        // The stand-in answers page 2 with page 1 again, which must not be added twice. The region
        // panel's lists come through the same queue after it: once they show, that page is handled.
        tap(rent, "区域");
        AdapterView<?> provinces = (AdapterView<?>) rent.findViewById(R.id.home_province);
        StandIn.until(() -> provinces.getAdapter() != null);
        ListView list = (ListView) rent.findViewById(R.id.fragment_customerslist_list);
        assertEquals(10, list.getCount() - list.getFooterViewsCount());
        tap(rent, "区域");
        tap(rent, "类型");
        m = mark();
        tap(rent, "商业街");
        body(m, SEARCH); // the filtered first page goes out before the next page is asked for
        StandIn.until(() -> StandIn.show(rent).contains("[商业街] [更多]"));
        m = mark();
        HousesTest.scrollToEnd(rent, R.id.fragment_customerslist_list);
        page = body(m, SEARCH);
        assertEquals(2, page.get("pageNumber").getAsInt());
        assertEquals(2, page.getAsJsonObject("params").get("typeCategoryId").getAsInt());
        assertFalse(page.getAsJsonObject("params").has("regionId"));
        // An empty next page adds no row and still takes the reply's total.
        StandIn.reply(SEARCH, "{\"status\":1,\"totalSize\":25,\"data\":[]}");
        try {
            int rows = list.getCount();
            HousesTest.scrollToEnd(rent, R.id.fragment_customerslist_list);
            StandIn.until(() -> StandIn.show(rent).contains("[25个楼盘]"));
            assertEquals(rows, list.getCount());
        } finally {
            StandIn.clearReplies();
        }
    }

    /** Hot cities: the whole country and the first two; a city's districts start with "不限"; the GPS city. */
    @Test
    public void cityScreenRegionLists() throws Exception {
        BDLocation fix = new BDLocation();
        fix.setCity("佛山");
        LocationClient.setTestLocation(fix);
        CityChose chose = open(HousesTest.home(), R.id.item_hometitle_address, CityChose.class);
        StandIn.until(() -> StandIn.show(chose).contains("[佛山 GPS] [热门城市] [全国] [广州] [深圳] [广州]"));
        assertFalse(StandIn.show(chose).contains("[佛山] "));
        tapItem(chose, R.id.home_province, "深圳");
        StandIn.until(() -> StandIn.show(chose).contains("[深圳] [不限] [广州] [深圳]"));
        int m = mark();
        tapItem(chose, R.id.home_hotcitys, "全国");
        assertEquals(json("{\"regionName\":\"中国\"}"), body(m, "/user_mobile/region/saveCity.do"));
        m = mark();
        tap(chose, "佛山 GPS");
        assertEquals(json("{\"regionName\":\"佛山\"}"), body(m, "/user_mobile/region/saveCity.do"));
    }
}
