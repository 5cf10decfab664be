/*
 * Drives the signed-in user's own lists through the app's screens under Robolectric: viewings,
 * rent, special-price, group-buy and activity orders, customers, call records, the wallet and
 * coupons. Each test starts at HomeActivity and uses the helpers imported from AppointmentsTest
 * (home, fromMy, next, click, started, lastBody). These move from screen to screen by taking the
 * intent a screen started and building that activity from it. Screens are checked through the
 * bracketed texts StandIn.show returns and through request bodies logged by the server StandIn
 * sets up once per class. The test that replaces a reply clears it again at its end.
 */
package com.brarono;

import static com.brarono.AppointmentsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.brarono.control.activity.*;
import com.brarono.model.entity.HouseEntity;

import jofly.sdd.personal.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The user's viewings, orders, customers, call records, wallet and coupons, from the app's start. */
@RunWith(AppTestRunner.class)
public class AppointmentsOrdersTest {

    /**
     * Path of the rent-order list request; tests read its last body to see which page and state
     * filter was asked for.
     */
    static final String RENT_ORDERS = "/user_mobile/userOrder/rentOrderList.do";

    /**
     * One server for the whole class, so its request log keeps growing across tests; checks
     * compare counts before and after or look only at the last body.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    /**
     * The house a started HouseInfoActivity is for is the HouseEntity carried as the "houseentity"
     * extra, so opening the wrong row gives a different id.
     */
    static long houseId(Intent intent) {
        return ((HouseEntity) intent.getSerializableExtra("houseentity")).getHouseId();
    }

    /**
     * Waits for laid-out child views, not just adapter items, since the row view itself is clicked
     * or searched; row(list, 2) therefore means at least three rows are on screen.
     */
    static View row(ListView list, int i) throws Exception {
        StandIn.until(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    /** My tab, 我的订单, then one kind of order. */
    static MyOrderListActivity orders(int entry) throws Exception {
        // The order-kind screen must list all four kinds before one is picked; entry is the view
        // id of the kind to open.
        MyOrderActivity kinds = (MyOrderActivity) fromMy(home(true), R.id.fragment_my_order);
        assertTrue(StandIn.show(kinds).contains("[我的团租] [我的团购] [我的特价铺] [我的活动]"));
        click(kinds, entry);
        return (MyOrderListActivity) next(kinds);
    }

    @Test
    public void listOwnViewingsAndOpenOne() throws Exception {
        // The list click goes through tapRow, which waits until the adapter holds the row, so the
        // screen text is checked only after the rows have arrived.
        MyHouseInspectActivity viewings = (MyHouseInspectActivity) fromMy(home(true), R.id.fragment_my_inspect);
        tapRow((ListView) viewings.findViewById(R.id.activity_my_houseinspect_listview), 0);
        assertTrue(StandIn.show(viewings).contains("[阳光花园看房团] [2030-1-1]"));
        MyOrderWatchActivity viewing = (MyOrderWatchActivity) next(viewings);
        StandIn.until(() -> text(viewing, R.id.amw_title).equals("阳光花园看房团"));
        assertTrue(StandIn.show(viewing).contains("[已有12人报名，报名截至：2030-1-1] [报名送礼] [阳光花园] [120元/㎡]"));
        // The viewing page asks for its own detail using the id of the row tapped, 5 here.
        assertTrue(lastBody("/user_mobile/house/showings.do").contains("\"houseShowingsId\":5"));
        click(viewing, R.id.amw_jump);
        // The jump button opens the viewing's house with key 2, the same key the order rows use
        // further down.
        Intent house = started(viewing, HouseInfoActivity.class);
        assertEquals(1, houseId(house));
        assertEquals(2, house.getIntExtra("key", 0));
    }

    @Test
    public void listOwnOrdersAndOpenOne() throws Exception {
        MyOrderListActivity rent = orders(R.id.activity_my_order_rent);
        ListView list = (ListView) rent.findViewById(R.id.activity_my_order_list_list);
        // Waits for three laid-out rows so the screen text below holds all three orders.
        row(list, 2);
        assertTrue(StandIn.show(rent).contains("[我的团租] [全部] [待付款] [待评价] [已评价] [已退款] "
                + "[阳光花园] [A铺 B铺 ] [总价：] [5000.0] [元] [待付款] [收藏] "
                + "[江景广场] [总价：] [8000.0] [元] [已评价] [收藏] "
                + "[阳光花园] [C铺 ] [总价：] [3000.0] [元] [已退款] [收藏]"));
        // Row 1 is the 江景广场 order, so the house opened must be id 2 rather than the id 1 of row 0.
        list.performItemClick(row(list, 1), 1, 0);
        Intent house = started(rent, HouseInfoActivity.class);
        assertEquals(2, houseId(house));
        assertEquals(2, house.getIntExtra("key", 0));
    }

    /** Each state tab asks the server for its orders and names the row button for what comes next. */
    @Test
    public void orderStateTabsFilterRentOrders() throws Exception {
        MyOrderListActivity rent = orders(R.id.activity_my_order_rent);
        ListView list = (ListView) rent.findViewById(R.id.activity_my_order_list_list);
        // The first request, from the 全部 tab, carries only paging with no params.
        row(list, 0);
        assertEquals("{\"pageNumber\":1,\"pageSize\":10}", lastBody(RENT_ORDERS));
        int[] tabs = {R.id.bufferamol_btn1, R.id.bufferamol_btn2, R.id.bufferamol_btn3, R.id.bufferamol_btn4};
        String[] filters = {"{\"isPay\":0}", "{\"isPay\":1,\"isCommented\":0}", "{\"isCommented\":1}", "{\"isPay\":-1}"};
        // Expected caption of the second row button per tab: 待付款 gives 去付款, 待评价 gives 去评价, 已评价
        // gives 收藏, and for 已退款, null means the button must be hidden.
        String[] buttons = {"去付款", "去评价", "收藏", null};
        for (int t = 0; t < tabs.length; t++) {
            // Matches the params object inside the body, so paging fields around it do not matter;
            // e.g. tab 2 needs "params":{"isPay":1,"isCommented":0}.
            String filter = "\"params\":" + filters[t];
            rent.findViewById(tabs[t]).performClick();
            // The row button is read only after the tab's own request has gone out; the rows
            // checked are those of the new state.
            StandIn.until(() -> lastBody(RENT_ORDERS).contains(filter));
            View button = row(list, 0).findViewById(R.id.item_houselist_sinfo_twobtn);
            assertEquals(buttons[t] != null, button.getVisibility() == View.VISIBLE);
            if (buttons[t] != null) {
                assertEquals(buttons[t], ((android.widget.Button) button).getText().toString());
            }
        }
        click(rent, R.id.main_back);
        assertTrue(rent.isFinishing());
    }

    /** Special-price shops show their price in 万 and the same states; group buys show the offer got. */
    @Test
    public void cheapAndGroupBuyOrdersShowTheirOwnFields() throws Exception {
        MyOrderListActivity cheap = orders(R.id.activity_my_order_cheap);
        row((ListView) cheap.findViewById(R.id.activity_my_order_list_list), 0);
        assertTrue(StandIn.show(cheap).contains("[我的特价铺]"));
        // Special-price orders show a fixed price in 万, unlike rent orders' total in 元.
        assertTrue(StandIn.show(cheap).contains("[江景广场] [临街铺] [一口价：] [150.0] [万] [待评价]"));

        MyOrderListActivity buy = orders(R.id.activity_my_order_buy);
        ListView list = (ListView) buy.findViewById(R.id.activity_my_order_list_list);
        row(list, 0);
        assertTrue(StandIn.show(buy).contains("[我的团购] [阳光花园] [人民路1号] [团购九折] [2017-7-14] [已获取优惠]"));
        // Tapping a group-buy row opens its house, id 1 for the 阳光花园 row.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(1, houseId(started(buy, HouseInfoActivity.class)));
    }

    @Test
    public void activityOrdersAndUnknownKindsSendNothing() throws Exception {
        int before = AppointmentsTest.count("/user_mobile/userOrder/");
        MyOrderListActivity activities = orders(R.id.activity_my_order_activity);
        assertTrue(StandIn.show(activities).contains("[我的活动] [全部] [进行中] [已结束]"));
        // The activity kind shows its tabs but no rows.
        assertEquals(0, ((ListView) activities.findViewById(R.id.activity_my_order_list_list)).getAdapter().getCount());

        // An intent with no order kind is refused at once with a toast, and the screen closes.
        MyOrderListActivity none = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        assertEquals("参数有误", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        // Gives any late request time to reach the log before the count is compared.
        Thread.sleep(300);
        assertEquals(before, AppointmentsTest.count("/user_mobile/userOrder/"));
    }

    @Test
    public void listCustomersFromHomeAndOpenOne() throws Exception {
        // The search reply is replaced for this test: the first house has a price of 18000 and the
        // second a price of 0, which the list must show as 待定.
        StandIn.reply("user_mobile/house/search.do", "{\"status\":1,\"totalSize\":2,\"data\":["
                + "{\"houseId\":1,\"houseName\":\"阳光花园\",\"address\":\"人民路1号\",\"activityCategoryId\":\"2\",\"buyPrice\":18000,\"perferentialContent\":\"团购九五折\"},"
                + "{\"houseId\":3,\"houseName\":\"城南商业街\",\"address\":\"南京路9号\",\"activityCategoryId\":\"2\",\"buyPrice\":0,\"perferentialContent\":\"团购九折\"}]}");
        HomeActivity home = home(true);
        View more = home.findViewById(R.id.ihbl_more_jump);
        // The more link is pressed only after the home shows its intent section and the link has a
        // listener; pressing it earlier would start nothing.
        StandIn.until(() -> StandIn.show(home).contains("[定制我的意向]") && more.hasOnClickListeners());
        more.performClick();
        CustomersActivity customers = (CustomersActivity) next(home);
        ListView list = (ListView) customers.findViewById(R.id.fragment_customerslist_list);
        row(list, 1);
        String screen = StandIn.show(customers);
        assertTrue(screen, screen.contains("[2个楼盘]") && screen.contains("[阳光花园] [销售均价：18000元/㎡] [地址：人民路1号] [团购九五折] [城南商业街] [销售均价：待定]"));
        // The customers list asks for category "1", whatever category the rows in the reply carry.
        assertTrue(lastBody("/user_mobile/house/search.do").contains("\"activityCategoryId\":\"1\""));
        // Row 1 is 城南商业街, so house id 3 must be opened.
        list.performItemClick(row(list, 1), 1, 0);
        assertEquals(3, houseId(started(customers, HouseInfoActivity.class)));
        // Puts the default search reply back for the tests that follow.
        StandIn.clearReplies();
    }

    @Test
    public void listCallRecordsAndDial() throws Exception {
        CallRecordsActivity calls = (CallRecordsActivity) fromMy(home(true), R.id.fragment_my_call_records);
        ListView list = (ListView) calls.findViewById(R.id.activity_my_call_records_listview);
        // Three call records are expected in the adapter.
        assertEquals(3, list.getAdapter().getCount());
        // The dial button on the first row shows a spaced-out toast and starts a dial intent for
        // the number checked below.
        row(list, 0).findViewById(R.id.item_my_call_records_btn).performClick();
        assertEquals(" 拨 打 电 话 ", ShadowToast.getTextOfLatestToast());
        Intent dial = StandIn.nextStarted(calls);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-0000", dial.getData().toString());
        click(calls, R.id.activity_my_call_records_back_btn);
        assertTrue(calls.isFinishing());
    }

    @Test
    public void walletAsksToTakeOutRemainingMoney() throws Exception {
        MyWalletActivity wallet = (MyWalletActivity) fromMy(home(true), R.id.fragment_my_wallet);
        assertTrue(StandIn.show(wallet).contains("[余额提现] [收支明细]"));
        click(wallet, R.id.activity_my_wallet_get_money_layout);
        Activity takeOut = next(wallet);
        StandIn.show(takeOut);
        // The authentication entry on the take-out screen closes that screen.
        click(takeOut, R.id.activity_get_remain_money_authentication);
        assertTrue(takeOut.isFinishing());
        click(wallet, R.id.activity_my_wallet_back_btn);
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void listCouponsAndOpenOne() throws Exception {
        MyCouponActivity coupons = (MyCouponActivity) fromMy(home(true), R.id.fragment_my_coupon);
        ListView list = (ListView) coupons.findViewById(R.id.amc_list);
        // Waits for three coupon rows; row 0 is the one shown in the text check and opened below.
        row(list, 2);
        assertTrue(StandIn.show(coupons).contains("[8.5] [快乐餐饮] [有效期至2030-1-1]"));
        list.performItemClick(row(list, 0), 0, 0);
        CouponInfoActivity coupon = (CouponInfoActivity) next(coupons);
        // The detail page shows two decimals, 8.55, where the list showed 8.5.
        assertTrue(StandIn.show(coupon).contains("[快乐餐饮] [8.55] [有效期至2030-1-1] [YH20070001] [全场八五五折] [每单限用一张]"));
        click(coupon, R.id.main_back);
        assertTrue(coupon.isFinishing());

        // Each coupon tab sends its own type in params and becomes the only selected tab; the
        // first tab loses selection.
        click(coupons, R.id.amc_second);
        StandIn.until(() -> lastBody("/user_mobile/brandDiscountCoupons/userDiscountCoupons.do").equals("{\"params\":{\"type\":2}}"));
        assertTrue(coupons.findViewById(R.id.amc_second).isSelected());
        assertFalse(coupons.findViewById(R.id.amc_first).isSelected());
        click(coupons, R.id.amc_third);
        StandIn.until(() -> lastBody("/user_mobile/brandDiscountCoupons/userDiscountCoupons.do").equals("{\"params\":{\"type\":3}}"));
    }

    /** Unused and current: no stamp; used: the used stamp; past its end: grey with the overdue stamp. */
    @Test
    public void couponStampsFollowUseAndEndTime() throws Exception {
        MyCouponActivity coupons = (MyCouponActivity) fromMy(home(true), R.id.fragment_my_coupon);
        ListView list = (ListView) coupons.findViewById(R.id.amc_list);
        // One entry per row: 0 means no stamp may be visible, otherwise the drawable the visible
        // stamp must have been created from.
        int[] stamps = {0, R.drawable.icon_used, R.drawable.icon_overdue};
        for (int i = 0; i < stamps.length; i++) {
            ImageView stamp = (ImageView) row(list, i).findViewById(R.id.icol_used_img);
            assertEquals(stamps[i] != 0, stamp.getVisibility() == View.VISIBLE);
            if (stamps[i] != 0) {
                // Robolectric's drawable shadow reports the resource id the image was loaded from,
                // which tells the used and overdue stamps apart.
                assertEquals(stamps[i], shadowOf(stamp.getDrawable()).getCreatedFromResId());
            }
        }

        // Row 2 is past its end time, so its detail page must show the large overdue stamp.
        list.performItemClick(row(list, 2), 2, 0);
        CouponInfoActivity overdue = (CouponInfoActivity) next(coupons);
        ImageView stamp = (ImageView) overdue.findViewById(R.id.aci_used_img);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        assertEquals(R.drawable.icon_overdue_big, shadowOf(stamp.getDrawable()).getCreatedFromResId());

    }
}
