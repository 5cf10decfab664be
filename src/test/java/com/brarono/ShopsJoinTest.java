package com.brarono;

import static com.brarono.ShopsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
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
import com.brarono.control.activity.PropertyRequirementsActivity;
import com.brarono.control.activity.ShopAppointmentActivity;
import com.brarono.control.activity.ShopinfoActivity;
import com.brarono.model.entity.ShopItem;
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

/** Joining a brand from its page; booking a shop visit from a project's page; the user's own lists. */
@RunWith(AppTestRunner.class)
public class ShopsJoinTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Before
    public void loggedIn() {
        login(0);
    }

    @Test
    public void readABrandsAdvantagesAndDetailsAndAskToJoin() throws Exception {
        ShopinfoActivity shop = shopPage();
        tap(shop, "加盟优势");
        shows(next(shop, JoinAdvantageActivity.class), "[加盟优势] [统一配送，总部培训]");
        tap(shop, "物业要求");
        shows(next(shop, PropertyRequirementsActivity.class), "[物业要求] [临街一楼，面积80平米以上]");
        tap(shop, "联系方式");
        ContactInformationActivity contacts = next(shop, ContactInformationActivity.class);
        shows(contacts, "[电话：] [02588886666] [手机：] [13912345678]");
        tap(contacts, "13912345678");
        assertEquals("确认拨打\n13912345678", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        tap(shop, "领取优惠");
        IWillJoinActivity join = next(shop, IWillJoinActivity.class);
        type(join, R.id.activity_i_will_join_edit_name, "李明");
        type(join, R.id.activity_i_will_join_edit_tel, "13900001111");
        type(join, R.id.activity_i_will_join_edit_text, "想在南京开一家");
        tap(join, "女士");
        says(join, "提交", "提交成功");
        assertEquals(JsonParser.parseString("{\"phone\":\"13900001111\",\"brandId\":11,\"sex\":0,\"name\":\"李明\","
                + "\"message\":\"想在南京开一家\"}"), body("/user_mobile/brand/add/joined.do"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        tap(done.getWindow().getDecorView(), "确定");
        assertTrue(join.isFinishing());
    }

    @Test
    public void readTheCommentsLikeOneAndWriteOne() throws Exception {
        ShopinfoActivity shop = shopPage();
        tap(shop, "加盟评价");
        JoinConmentListActivity comments = next(shop, JoinConmentListActivity.class);
        shows(comments, "[张强] [非常满意] [面很筋道，总部支持到位]");
        says(comments, "4", "点赞成功");
        assertEquals(301, body("/user_mobile/brand/like/comment.do").get("commentId").getAsInt());
        shows(comments, "[5]");

        tap(comments, "写评价");
        ShadowActivity.IntentForResult write = shadowOf(comments).getNextStartedActivityForResult();
        JoinConmentActivity form = Robolectric.buildActivity(JoinConmentActivity.class, write.intent).setup().get();
        form.findViewById(R.id.activity_join_comment_iv_5).performClick();
        type(form, R.id.activity_join_comment_edit, "开店三个月已回本");
        says(form, "提交", "评价成功");
        assertTrue(form.isFinishing());
        assertEquals(JsonParser.parseString("{\"brandId\":11,\"description\":\"开店三个月已回本\",\"starScore\":5}"),
                body("/user_mobile/brand/add/comment.do"));
        int lists = count("/user_mobile/brand/commentList.do");
        shadowOf(comments).receiveResult(write.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        StandIn.until(() -> count("/user_mobile/brand/commentList.do") == lists + 1);
    }

    @Test
    public void seeTheBrandsPictures() throws Exception {
        ShopinfoActivity shop = shopPage();
        tap(shop, "终端形象");
        JoinPicShowActivity pictures = next(shop, JoinPicShowActivity.class);
        // 品牌VI 1, 终端 2, 产品 1: opened at the first 终端 picture
        StandIn.until(() -> StandIn.show(pictures).matches(".*\\[2/4].*\\[1/2].*"));
        ((ViewPager) pictures.findViewById(R.id.activity_pic_show_page_image)).setCurrentItem(3);
        assertTrue(StandIn.show(pictures).matches(".*\\[4/4].*\\[1/1].*"));
    }

    /** The booking screen, opened from the first project of the home page. */
    static ShopAppointmentActivity booking() throws Exception {
        HomeActivity home = ShopsTest.home();
        shows(home, "[阳光花园]");
        shadowOf((ListView) home.findViewById(R.id.fhome_list_rent)).performItemClick(0);
        HouseInfoActivity house = next(home, HouseInfoActivity.class);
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
        says(booking, "获取验证码", "验证码已发送");
        assertEquals("13900001111", body("/user_mobile/sms/user/sendAppointmentVisitCode.do").get("phone").getAsString());
        stepOne(booking);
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
        shows(booking, "[快餐] [小厨餐饮公司] [拓展部] [经理]");
        tap(booking, "下一步");
        assertTrue(booking.findViewById(R.id.release_process_3).isSelected());

        pickDate(booking);
        pick(booking, R.id.shop_appointment_3_tv_inductry, "休闲娱乐");
        pick(booking, R.id.shop_appointment_3_tv_floor, "2F");
        pick(booking, R.id.shop_appointment_3_tv_area, "美食街");
        type(booking, R.id.shop_appointment_3_edit_area, "120");
        tap(booking, "提交");
        Intent shown = StandIn.nextStarted(booking);
        assertEquals(HouseAppointShowActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(501, shown.getIntExtra("ID", 0));
        assertTrue(booking.isFinishing());
        assertEquals(1, body("/user_mobile/houseAppointmentVisit/floorList.do").get("houseId").getAsInt());
        com.google.gson.JsonObject sent = body("/user_mobile/houseAppointmentVisit/add.do");
        for (String field : "realName=\"李明\" phone=\"13900001111\" code=\"1234\" deptName=\"拓展部\" postCategoryId=4 "
                .concat("userIndustryCategoryIdList=[16] appointmentAreaId=21 area=\"120\"").split(" ")) {
            assertEquals(field, field.split("=")[0] + "=" + sent.get(field.split("=")[0]));
        }
    }

    @Test
    public void appointmentStepOneChecksItsFieldsAndHeadersOnlyGoBack() throws Exception {
        ShopAppointmentActivity booking = booking();
        says(booking, "下一步", "请输入您的姓名");
        type(booking, R.id.shop_appointment_1_name, "李明");
        type(booking, R.id.shop_appointment_1_phone, "1390000111");
        int codes = count("/user_mobile/sms/user/sendAppointmentVisitCode.do");
        says(booking, "获取验证码", "请填写正确电话号码");
        assertEquals(codes, count("/user_mobile/sms/user/sendAppointmentVisitCode.do"));
        says(booking, "下一步", "请输入正确电话号码");
        type(booking, R.id.shop_appointment_1_phone, "13900001111");
        says(booking, "下一步", "请输入正确验证码");
        assertTrue(booking.findViewById(R.id.release_process_1).isSelected());

        stepOne(booking);
        tap(booking, "3.提交预约");
        assertTrue(booking.findViewById(R.id.release_process_2).isSelected());
        tap(booking, "下一步");
        tap(booking, "2.填写信息");
        assertTrue(booking.findViewById(R.id.release_process_2).isSelected());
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
        says(booking, "提交", "请选择预约时间");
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
        assertFalse(StandIn.show(booking).contains("[1F]") || StandIn.show(booking).contains("[B区]"));
        says(booking, "提交", "请选择楼层");
        pick(booking, R.id.shop_appointment_3_tv_floor, "1F");
        says(booking, "提交", "请选择区域");
        pick(booking, R.id.shop_appointment_3_tv_area, "A区");
        says(booking, "提交", "请输入面积");
        type(booking, R.id.shop_appointment_3_edit_area, "80");
        tap(booking, "我已阅读并同意");
        says(booking, "提交", "您尚未同意铺易达协议");
        assertEquals(adds, count("/user_mobile/houseAppointmentVisit/add.do"));
    }

    /** The "my" tab's entry with the given text, tapped, and the screen it opens. */
    static Activity mine(String entry) throws Exception {
        HomeActivity home = ShopsTest.home();
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        StandIn.show(home);
        tap(home, entry);
        Intent intent = StandIn.nextStarted(home);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    @Test
    public void seeOwnCollectionsInTabs() throws Exception {
        Activity collections = mine("我的收藏");
        shows(collections, "[阳光花园]");
        tap(collections, "动态");
        shows(collections, "[小厨面馆开出第36家店]");
        assertFalse(StandIn.show(collections).contains("[阳光花园]"));
        assertTrue(ShopsTest.sent().contains(" /user_mobile/userCollection/houseCollection.do {\"params\":{\"activityCategoryId\":3}}"));
    }

    @Test
    public void seeCollectedBrandsAndRemoveOne() throws Exception {
        Activity collected = mine("收藏的品牌");
        shows(collected, "[小厨面馆] [投资额度: 10-20万] [所属行业: 餐饮美食] [门店数量: 36] [星光影城]");
        ListView list = (ListView) collected.findViewById(R.id.amjc_list);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1); // a long press on 星光影城
        StandIn.until(() -> !StandIn.show(collected).contains("[星光影城]"));
        assertEquals(12, body("/user_mobile/brandCollection/deleteCollection.do").get("brandId").getAsInt());
        shadowOf(list).performItemClick(0);
        Intent shop = StandIn.nextStarted(collected);
        assertEquals(ShopinfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(11, ((ShopItem) shop.getSerializableExtra("item")).getBrandId());
    }

    @Test
    public void seeJoinedBrandsAndOpenOne() throws Exception {
        Activity joined = mine("我的加盟");
        shows(joined, "[小厨面馆]");
        shadowOf((ListView) joined.findViewById(R.id.amjl_list)).performItemClick(0);
        ShopinfoActivity shop = next(joined, ShopinfoActivity.class);
        shows(shop, "[手工面连锁品牌]");
    }
}
