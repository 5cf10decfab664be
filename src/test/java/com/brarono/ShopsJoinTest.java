package com.brarono;

import static com.brarono.ShopsTest.body;
import static com.brarono.ShopsTest.next;
import static com.brarono.ShopsTest.sent;
import static com.brarono.ShopsTest.shopPage;
import static com.brarono.ShopsTest.tap;
import static com.brarono.ShopsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabWidget;

import com.brarono.control.activity.ContactInformationActivity;
import com.brarono.control.activity.HomeActivity;
import com.brarono.control.activity.HouseAppointShowActivity;
import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.control.activity.IWillJoinActivity;
import com.brarono.control.activity.JoinAdvantageActivity;
import com.brarono.control.activity.JoinConmentActivity;
import com.brarono.control.activity.JoinConmentListActivity;
import com.brarono.control.activity.JoinPicShowActivity;
import com.brarono.control.activity.MyCollectionActivity;
import com.brarono.control.activity.MyJoinCollectActivity;
import com.brarono.control.activity.MyJoinListActivity;
import com.brarono.control.activity.PropertyRequirementsActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.activity.ShopAppointmentActivity;
import com.brarono.control.activity.ShopinfoActivity;
import com.brarono.model.entity.ShopItem;

import jofly.sdd.personal.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Joining: from a brand's page the join request, its advantages and details, comments and pictures;
 * booking a shop visit from a project's page; the user's own collections, collected and joined brands.
 */
@RunWith(AppTestRunner.class)
public class ShopsJoinTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Before
    public void reset() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        SddApplication.clearCurrentUser();
    }

    @Test
    public void askToJoinABrand() throws Exception {
        ShopsTest.login(0);
        ShopinfoActivity shop = shopPage();
        tap(shop, "领取优惠");
        IWillJoinActivity join = next(shop, IWillJoinActivity.class);
        type(join, R.id.activity_i_will_join_edit_name, "李明");
        type(join, R.id.activity_i_will_join_edit_tel, "13900001111");
        type(join, R.id.activity_i_will_join_edit_text, "想在南京开一家");
        tap(join, "女士");
        tap(join, "提交");
        StandIn.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(com.google.gson.JsonParser.parseString("{\"phone\":\"13900001111\",\"brandId\":11,\"sex\":0,\"name\":\"李明\",\"message\":\"想在南京开一家\"}"), body("/user_mobile/brand/add/joined.do"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        tap(done.getWindow().getDecorView(), "确定");
        assertTrue(join.isFinishing());
    }

    @Test
    public void readTheBrandsAdvantagesRequirementsAndContacts() throws Exception {
        ShopinfoActivity shop = shopPage();
        tap(shop, "加盟优势");
        JoinAdvantageActivity advantage = next(shop, JoinAdvantageActivity.class);
        assertTrue(StandIn.show(advantage).contains("[加盟优势] [统一配送，总部培训]"));
        tap(shop, "物业要求");
        PropertyRequirementsActivity property = next(shop, PropertyRequirementsActivity.class);
        assertTrue(StandIn.show(property).contains("[物业要求] [临街一楼，面积80平米以上]"));
        tap(shop, "品牌简介");
        PropertyRequirementsActivity about = next(shop, PropertyRequirementsActivity.class);
        assertTrue(StandIn.show(about).contains("[品牌简介] [手工面连锁品牌]"));
        tap(shop, "联系方式");
        ContactInformationActivity contacts = next(shop, ContactInformationActivity.class);
        StandIn.until(() -> StandIn.show(contacts).contains("[王经理]"));
        assertTrue(StandIn.show(contacts).contains("[电话：] [02588886666] [手机：] [13912345678]"));
        tap(contacts, "13912345678");
        assertEquals("确认拨打\n13912345678", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void readTheCommentsLikeOneAndWriteOne() throws Exception {
        ShopsTest.login(0);
        ShopinfoActivity shop = shopPage();
        tap(shop, "加盟评价");
        JoinConmentListActivity comments = next(shop, JoinConmentListActivity.class);
        StandIn.until(() -> StandIn.show(comments).contains("[面很筋道，总部支持到位]"));
        assertTrue(StandIn.show(comments).contains("[张强]"));
        assertTrue(StandIn.show(comments).contains("[非常满意]"));
        tap(comments, "4");
        StandIn.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(301, body("/user_mobile/brand/like/comment.do").get("commentId").getAsInt());
        assertTrue(StandIn.show(comments).contains("[5]"));

        tap(comments, "写评价");
        ShadowActivity.IntentForResult write = shadowOf(comments).getNextStartedActivityForResult();
        assertEquals(JoinConmentActivity.class.getName(), write.intent.getComponent().getClassName());
        JoinConmentActivity form = Robolectric.buildActivity(JoinConmentActivity.class, write.intent).setup().get();
        form.findViewById(R.id.activity_join_comment_iv_5).performClick();
        type(form, R.id.activity_join_comment_edit, "开店三个月已回本");
        tap(form, "提交");
        StandIn.until(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(com.google.gson.JsonParser.parseString("{\"brandId\":11,\"description\":\"开店三个月已回本\",\"starScore\":5}"), body("/user_mobile/brand/add/comment.do"));
        int lists = sent().split("commentList.do").length;
        shadowOf(comments).receiveResult(write.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        StandIn.until(() -> sent().split("commentList.do").length == lists + 1);
    }

    @Test
    public void seeTheBrandsPictures() throws Exception {
        ShopinfoActivity shop = shopPage();
        tap(shop, "终端形象");
        Intent intent = StandIn.nextStarted(shop);
        assertEquals(1, intent.getIntExtra("type", 0));
        JoinPicShowActivity pictures = Robolectric.buildActivity(JoinPicShowActivity.class, intent).setup().get();
        StandIn.until(() -> StandIn.show(pictures).contains("[2/4]"));
        assertTrue(StandIn.show(pictures).contains("[1/2]"));
        assertTrue(StandIn.requested("/user_mobile/brand/images.do"));
        ((android.support.v4.view.ViewPager) pictures.findViewById(R.id.activity_pic_show_page_image)).setCurrentItem(3);
        assertTrue(StandIn.show(pictures).contains("[4/4]"));
        assertTrue(StandIn.show(pictures).contains("[1/1]"));
    }

    @Test
    public void bookAShopVisitInThreeSteps() throws Exception {
        ShopsTest.login(0);
        ShopAppointmentActivity booking = booking();
        type(booking, R.id.shop_appointment_1_name, "李明");
        type(booking, R.id.shop_appointment_1_phone, "13900001111");
        tap(booking, "获取验证码");
        StandIn.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900001111", body("/user_mobile/sms/user/sendAppointmentVisitCode.do").get("phone").getAsString());
        type(booking, R.id.shop_appointment_1_code, "1234");
        tap(booking, "下一步");
        assertTrue(booking.findViewById(R.id.release_process_2).isSelected());

        type(booking, R.id.shop_appointment_2_brand, "小厨面馆");
        type(booking, R.id.shop_appointment_2_commpany, "小厨餐饮公司");
        type(booking, R.id.shop_appointment_2_department, "拓展部");
        booking.findViewById(R.id.shop_appointment_2_inductry).performClick();
        tap(booking, "餐饮");
        tap(booking, "快餐");
        tap(booking, "确定");
        booking.findViewById(R.id.shop_appointment_2_job).performClick();
        tap(booking, "经理");
        assertTrue(StandIn.show(booking).contains("[快餐]"));
        tap(booking, "下一步");
        assertTrue(booking.findViewById(R.id.release_process_3).isSelected());

        pickVisit(booking, "休闲娱乐", "2F", "美食街");
        type(booking, R.id.shop_appointment_3_edit_area, "120");
        tap(booking, "提交");
        Intent shown = StandIn.nextStarted(booking);
        assertEquals(HouseAppointShowActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(501, shown.getIntExtra("ID", 0));
        assertTrue(booking.isFinishing());
        com.google.gson.JsonObject sent = body("/user_mobile/houseAppointmentVisit/add.do");
        assertEquals("李明", sent.get("realName").getAsString());
        assertEquals("1234", sent.get("code").getAsString());
        assertEquals("拓展部", sent.get("deptName").getAsString());
        assertEquals(4, sent.get("postCategoryId").getAsInt());
        assertEquals("[16]", sent.get("userIndustryCategoryIdList").toString());
        assertEquals(21, sent.get("appointmentAreaId").getAsInt());
        assertEquals(1, body("/user_mobile/houseAppointmentVisit/floorList.do").get("houseId").getAsInt());
    }

    /** The booking screen, opened from the first project of the home page. */
    static ShopAppointmentActivity booking() throws Exception {
        HomeActivity home = ShopsTest.home();
        StandIn.until(() -> StandIn.show(home).contains("[阳光花园]"));
        shadowOf((ListView) home.findViewById(R.id.fhome_list_rent)).performItemClick(0);
        HouseInfoActivity house = next(home, HouseInfoActivity.class);
        StandIn.until(() -> house.findViewById(R.id.frag_hi_appoint_watch).hasOnClickListeners());
        tap(house, "预约看房");
        return next(house, ShopAppointmentActivity.class);
    }

    /** Step 3: the date the picker offers, then an industry, a floor and an area. */
    static void pickVisit(ShopAppointmentActivity booking, String industry, String floor, String area) throws Exception {
        booking.findViewById(R.id.shop_appointment_3_tv_time).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        booking.findViewById(R.id.shop_appointment_3_tv_inductry).performClick();
        StandIn.until(() -> ShopsTest.find(booking.getWindow().getDecorView(), industry) != null);
        tap(booking, industry);
        booking.findViewById(R.id.shop_appointment_3_tv_floor).performClick();
        StandIn.until(() -> ShopsTest.find(booking.getWindow().getDecorView(), floor) != null);
        tap(booking, floor);
        booking.findViewById(R.id.shop_appointment_3_tv_area).performClick();
        tap(booking, area);
    }

    /** The "my" tab's entry with the given text, tapped. */
    static Activity mine(String entry) throws Exception {
        HomeActivity home = ShopsTest.home();
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        StandIn.show(home);
        tap(home, entry);
        Intent intent = StandIn.nextStarted(home);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void seeOwnCollectionsInTabs() throws Exception {
        ShopsTest.login(0);
        MyCollectionActivity collections = (MyCollectionActivity) mine("我的收藏");
        StandIn.until(() -> StandIn.show(collections).contains("[阳光花园]"));
        tap(collections, "动态");
        StandIn.until(() -> StandIn.show(collections).contains("[小厨面馆开出第36家店]"));
        assertFalse(StandIn.show(collections).contains("[阳光花园]"));
        assertTrue(sent().contains("houseCollection.do {\"params\":{\"activityCategoryId\":3}}"));
    }

    @Test
    public void seeCollectedBrandsAndRemoveOne() throws Exception {
        ShopsTest.login(0);
        MyJoinCollectActivity collected = (MyJoinCollectActivity) mine("收藏的品牌");
        StandIn.until(() -> StandIn.show(collected).contains("[星光影城]"));
        assertTrue(StandIn.show(collected).contains("[小厨面馆] [投资额度: 10-20万] [所属行业: 餐饮美食] [门店数量: 36]"));
        ListView list = (ListView) collected.findViewById(R.id.amjc_list);
        // A long press on the second row, as the list reports it.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        StandIn.until(() -> !StandIn.show(collected).contains("[星光影城]"));
        assertEquals(12, body("/user_mobile/brandCollection/deleteCollection.do").get("brandId").getAsInt());
        shadowOf(list).performItemClick(0);
        Intent shop = StandIn.nextStarted(collected);
        assertEquals(ShopinfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(11, ((ShopItem) shop.getSerializableExtra("item")).getBrandId());
    }

    @Test
    public void seeJoinedBrandsAndOpenOne() throws Exception {
        ShopsTest.login(0);
        MyJoinListActivity joined = (MyJoinListActivity) mine("我的加盟");
        StandIn.until(() -> StandIn.show(joined).contains("[小厨面馆]"));
        shadowOf((ListView) joined.findViewById(R.id.amjl_list)).performItemClick(0);
        ShopinfoActivity shop = next(joined, ShopinfoActivity.class);
        StandIn.until(() -> StandIn.show(shop).contains("[手工面连锁品牌]"));
    }
}
