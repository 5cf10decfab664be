/*
 * Drives a house's detail page and what opens from it under Robolectric: pictures and video,
 * buildings and floors, reserving and paying, consultants, comments, the price chart, collecting,
 * notification sign-up, brands, news and sharing. Most tests start at HomeActivity, open the first
 * hot house through openHouse, and follow each started Intent with open, which asserts the target
 * class before building the screen. Checks combine StandIn.show screen text with request bodies
 * from sent. StandIn.reply overrides one path's reply for a block, and each override is undone
 * with clearReplies in a finally so later requests get the normal replies.
 */
package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.PayTask;
import com.brarono.control.activity.BrandInfoActivity;
import com.brarono.control.activity.ChoseHouseActivity4;
import com.brarono.control.activity.ChoseHouseShowPic;
import com.brarono.control.activity.ConsultantCommentActivity;
import com.brarono.control.activity.ConsultantInfoActivity;
import com.brarono.control.activity.ConsultantListActivity;
import com.brarono.control.activity.DynamicActivity;
import com.brarono.control.activity.DynamicDetailsActivity;
import com.brarono.control.activity.HomeActivity;
import com.brarono.control.activity.HouseFloorActivity;
import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.control.activity.HouseInfoChild;
import com.brarono.control.activity.InvestmentAnalysisActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.NewDynamicActivity;
import com.brarono.control.activity.NewDynamicInfoActivity;
import com.brarono.control.activity.OnLineCommentHouseActivity;
import com.brarono.control.activity.OnLineWriteCommentActivity;
import com.brarono.control.activity.PicShowAllActivity;
import com.brarono.control.activity.PicShowNewActivity;
import com.brarono.control.activity.Trend;
import com.brarono.control.activity.VideoPlayer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.util.List;

import jofly.sdd.personal.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** A house's page from the home page, and what opens from it. */
@RunWith(AppTestRunner.class)
public class HouseDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class, so one server and one growing request log serve every test.
        StandIn.server();
    }

    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The call in the condition does the work: each call removes one Intent queued at launch,
        // until none is left for open to confuse with the test's own.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the first launch's guide pages
        }
        return home;
    }

    static HouseInfoActivity openHouse() throws Exception {
        return openHouse(home());
    }

    /** The home page's first hot house, its page filled from houseDetail.do. */
    static HouseInfoActivity openHouse(HomeActivity home) throws Exception {
        ListView rent = (ListView) home.findViewById(R.id.fhome_list_rent);
        // The hot list fills only after its reply, so the click waits for at least one row.
        StandIn.until(() -> rent.getAdapter() != null && rent.getAdapter().getCount() > 0);
        shadowOf(rent).performItemClick(0);
        Intent intent = StandIn.nextStarted(home);
        HouseInfoActivity house = Robolectric.buildActivity(HouseInfoActivity.class, intent).setup().get();
        // Returns only once the page shows a text from the houseDetail.do reply, so callers can
        // read the filled page.
        StandIn.until(() -> StandIn.show(house).contains("[人民路商圈]"));
        return house;
    }

    static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        Intent intent = StandIn.nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The body of the last request for this path, as the stand-in server logged it. */
    static String sent(String path) throws Exception {
        String last = null;
        for (String line : StandIn.requests().split("\n")) {
            // The path must be surrounded by spaces, so longer paths sharing a prefix never match;
            // the last matching line holds the path and its body, which callers check with
            // contains or endsWith.
            last = line.contains(" " + path + " ") ? line : last;
        }
        // Fails with the path as message when it was never requested.
        assertTrue(path, last != null);
        return last;
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, so this also asserts one
        // is set.
        assertTrue(view.performClick());
    }

    @Test
    public void readsHouseDetails() throws Exception {
        HouseInfoActivity house = openHouse();
        String screen = StandIn.show(house);
        assertTrue(screen, screen.contains("[阳光花园]") && screen.contains("[80-120]") && screen.contains("[首月免租]"));
        assertTrue(screen, screen.contains("[共3张]") && screen.contains("[阳光花园开盘]") && screen.contains("[王顾问]"));
        assertTrue(StandIn.requested("/user_mobile/house/houseDetail.do"));
    }

    @Test
    public void pagesPicturesAndOpensOneFullSize() throws Exception {
        HouseInfoActivity house = openHouse();
        click(house, R.id.fh12_img);
        PicShowAllActivity all = open(house, PicShowAllActivity.class);
        GridView grid = (GridView) all.findViewById(R.id.activity_pic_show_all_gridView);
        // Five pictures in all before any category is chosen.
        StandIn.until(() -> grid.getAdapter().getCount() == 5);
        click(all, R.id.activity_pic_show_all_gridView_image_7); // 实景图
        // The category image narrows the grid to its 2 pictures, the second being r2.jpg.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("http://img.house.example/r2.jpg", grid.getAdapter().getItem(1));
        shadowOf(grid).performItemClick(1);
        PicShowNewActivity big = open(all, PicShowNewActivity.class);
        String screen = StandIn.show(big);
        // Item 1 of the narrowed grid opens as picture 4 of all 5 and 2 of its category.
        assertTrue(screen, screen.contains("[4/5]") && screen.contains("[2/2]"));
        ViewPager pages = (ViewPager) big.findViewById(R.id.activity_pic_show_page_image);
        pages.setCurrentItem(0);
        screen = StandIn.show(big);
        // Page 0 is picture 1 of 5 and the only picture in its category.
        assertTrue(screen, screen.contains("[1/5]") && screen.contains("[1/1]"));
        View play = null;
        // Of the pager's built pages, the last one whose play button is visible is taken.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.item_fragment_pic_imageview_play_btn);
            play = button.getVisibility() == View.VISIBLE ? button : play;
        }
        assertTrue(play.performClick());
        Intent video = StandIn.nextStarted(big);
        assertEquals(VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals("http://video.house.example/v1.mp4", video.getStringExtra("url"));
        // Only proves the player can be built from the Intent that carries the video URL.
        Robolectric.buildActivity(VideoPlayer.class, video).setup();
        click(big, R.id.activity_pic_show_all_pic);
        PicShowAllActivity again = open(big, PicShowAllActivity.class);
        GridView grid2 = (GridView) again.findViewById(R.id.activity_pic_show_all_gridView);
        // From the viewer, the all-pictures button opens a new grid that again holds all 5.
        StandIn.until(() -> grid2.getAdapter().getCount() == 5);
    }

    /** The house's buildings (户型图), then the first building's floors. */
    static HouseFloorActivity openFloors(HouseInfoChild[] child) throws Exception {
        // The one-element array hands the buildings screen back to the caller, which needs it to
        // pass results back and check finishing while the method returns the floors screen.
        HouseInfoActivity house = openHouse();
        click(house, R.id.fh12_sizechart_jump);
        child[0] = open(house, HouseInfoChild.class);
        ListView buildings = (ListView) child[0].findViewById(R.id.item_hi_size_chart_list);
        // Two buildings come back; the list fills only after the reply, so the wait checks the
        // adapter exists first.
        StandIn.until(() -> buildings.getAdapter() != null && buildings.getAdapter().getCount() == 2);
        assertTrue(StandIn.show(child[0]).contains("[A座]"));
        shadowOf(buildings).performItemClick(0);
        HouseFloorActivity floors = open(child[0], HouseFloorActivity.class);
        LinearLayout list = (LinearLayout) floors.findViewById(R.id.af_floorlist);
        // Each floor is a child view of the LinearLayout, two here, and it fills only after
        // floorImages.do is answered.
        StandIn.until(() -> list.getChildCount() == 2);
        return floors;
    }

    @Test
    public void seesFloorsAndAUnit() throws Exception {
        HouseInfoChild[] child = new HouseInfoChild[1];
        HouseFloorActivity floors = openFloors(child);
        // The floors request body carries nothing but the clicked building's id, 301.
        assertTrue(sent("/user_mobile/house/floorImages.do").endsWith("{\"buildingId\":301}"));
        String screen = StandIn.show(floors);
        assertTrue(screen, screen.contains("[A座]") && screen.contains("[1F]") && screen.contains("[2F]"));
        LinearLayout list = (LinearLayout) floors.findViewById(R.id.af_floorlist);
        // The first floor is selected when the screen opens; clicking another moves the selection
        // to it alone.
        assertTrue(list.getChildAt(0).isSelected());
        list.getChildAt(1).performClick();
        assertTrue(list.getChildAt(1).isSelected() && !list.getChildAt(0).isSelected());
        click(floors, R.id.main_back);
        // Back closes only the floors screen; the buildings screen stays open.
        assertTrue(floors.isFinishing() && !child[0].isFinishing());

        click(child[0], R.id.ihsc_img);
        ChoseHouseShowPic unit = open(child[0], ChoseHouseShowPic.class);
        // The extra key is read exactly as the app spells it.
        assertEquals("http://img.house.example/h1_online.jpg", unit.getIntent().getStringExtra("iamgeUrl"));
        click(unit, R.id.main_back);
        assertTrue(unit.isFinishing());
    }

    @Test
    public void choosesAUnitAndPays() throws Exception {
        HouseInfoChild[] child = new HouseInfoChild[1];
        HouseFloorActivity floors = openFloors(child);
        ((LinearLayout) floors.findViewById(R.id.af_floorlist)).getChildAt(1).performClick();
        click(floors, R.id.rlDetail);
        // Confirming creates an order and closes the floors screen, which sets result code 153.
        StandIn.until(floors::isFinishing);
        String order = sent("/user_mobile/pay/createOrder.do");
        assertTrue(order, order.contains("\"buildingId\":301") && order.contains("\"floorName\":\"2F\""));
        assertEquals(153, shadowOf(floors).getResultCode());
        // Cleared so the later toast wait sees only toasts from paying.
        ShadowToast.reset();
        // Passing 153 back to the buildings screen makes it finish as well.
        shadowOf(child[0]).receiveResult(floors.getIntent(), 153, null);
        assertTrue(child[0].isFinishing());
        // The payment screen is started from the floors screen with the created order.
        ChoseHouseActivity4 pay = open(floors, ChoseHouseActivity4.class);
        String screen = StandIn.show(pay);
        assertTrue(screen, screen.contains("[楼盘： 阳光花园]") && screen.contains("[意向金￥ 5000元]")
                && screen.contains("[户型:2F]") && screen.contains("[订单号:SDD202501010001]"));
        // Choosing this pay method sends payType "1" with the order id; the attempt then ends in
        // the failure toast.
        click(pay, R.id.activity_chosehouse5_zhifubao_layout);
        click(pay, R.id.activity_chosehouse5_sure);
        StandIn.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        order = sent("/user_mobile/pay/order.do");
        assertTrue(order, order.contains("\"orderId\":\"501\"") && order.contains("\"payType\":\"1\""));
    }

    @Test
    public void listsConsultantsOpensOneAndCommentsOnIt() throws Exception {
        HouseInfoActivity house = openHouse();
        click(house, R.id.fh12_adviser_jump);
        ConsultantListActivity list = open(house, ConsultantListActivity.class);
        String screen = StandIn.show(list);
        assertTrue(screen, screen.contains("[共2位招商顾问]") && screen.contains("[陈顾问]") && screen.contains("[好评率：4.5%]"));
        shadowOf((ListView) list.findViewById(R.id.activity_houselist_list)).performItemClick(0);
        ConsultantInfoActivity info = open(list, ConsultantInfoActivity.class);
        StandIn.until(() -> StandIn.show(info).contains("[讲解细致]"));
        screen = StandIn.show(info);
        assertTrue(screen, screen.contains("[王顾问]") && screen.contains("[85%]") && screen.contains("[14%]") && screen.contains("[6条]"));
        String asked = sent("/user_mobile/house/consultantDetail.do");
        // The detail request sends both ids as JSON strings.
        assertTrue(asked, asked.contains("\"userId\":\"21\"") && asked.contains("\"houseId\":\"1\""));
        // a whole-number rate and a consultant not rated yet still show
        String detail = new String(Files.readAllBytes(Paths.get("stubs/server/data/user_mobile/house/consultantDetail.do.json")),
                StandardCharsets.UTF_8);
        // The reply's rate 85.7 shows as [85%] above, so it is swapped for a whole 100 and
        // avgScore for null; the screen must still fill and show [100%].
        StandIn.reply("user_mobile/house/consultantDetail.do",
                detail.replace("\"85.7\"", "\"100\"").replace("\"avgScore\":\"4.5\"", "\"avgScore\":null"));
        try {
            shadowOf((ListView) list.findViewById(R.id.activity_houselist_list)).performItemClick(0);
            ConsultantInfoActivity whole = open(list, ConsultantInfoActivity.class);
            StandIn.until(() -> StandIn.show(whole).contains("[讲解细致]"));
            assertTrue(StandIn.show(whole).contains("[100%]"));
        } finally {
            // Restores the normal replies even when an assertion above fails.
            StandIn.clearReplies();
        }

        // Commenting starts from the first info screen, which stays open.
        click(info, R.id.activity_consultantinfo_comment_btn);
        ConsultantCommentActivity comment = open(info, ConsultantCommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.activity_consultant_comment_ratingBar)).setRating(4);
        ((EditText) comment.findViewById(R.id.activity_consultant_comment_edit_text)).setText("很专业");
        // The rating of 4 is echoed with one decimal place.
        assertTrue(StandIn.show(comment).contains("[4.0分]"));
        click(comment, R.id.activity_consultant_comment_commit_btn);
        StandIn.until(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        String sentComment = sent("/user_mobile/user/house/addConsultantComment.do");
        // The consultant id sent as the string "21" earlier comes back here as the number 21.
        assertTrue(sentComment, sentComment.contains("\"consultantUserId\":21") && sentComment.contains("很专业")
                && sentComment.contains("\"commentScore\":4"));
    }

    @Test
    public void readsAndWritesCommentsOnTheHouse() throws Exception {
        HouseInfoActivity house = openHouse();
        click(house, R.id.fh12_allcomment_jump);
        OnLineCommentHouseActivity all = open(house, OnLineCommentHouseActivity.class);
        ListView comments = (ListView) all.findViewById(R.id.activity_online_comment_house_listview);
        // The adapter holds 3 rows while the tab label counts 2 comments.
        StandIn.until(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 3);
        String screen = StandIn.show(all);
        assertTrue(screen, screen.contains("[全部(2)]") && screen.contains("[精华(1)]") && screen.contains("[4.2]")
                && screen.contains("[位置好，人流大]"));
        // The essence filter leaves 2 rows in the adapter at once; their views need a layout pass,
        // hence the wait on child views.
        click(all, R.id.activity_online_comment_house_btn_essence);
        assertEquals(2, comments.getAdapter().getCount());
        StandIn.until(() -> comments.getChildCount() == 2);
        comments.getChildAt(1).findViewById(R.id.item_on_review_praise_num).performClick();
        StandIn.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Liking the second row's comment raises its shown count to 4.
        assertTrue(StandIn.show(all).contains("[4]"));

        click(all, R.id.activity_online_comment_house_comment_btn);
        OnLineWriteCommentActivity write = open(all, OnLineWriteCommentActivity.class);
        click(write, R.id.activity_online_write_comment_commit_btn);
        // Empty text is refused before anything is sent.
        assertEquals("亲~至少评价1个字哦！", ShadowToast.getTextOfLatestToast());
        ((RatingBar) write.findViewById(R.id.activity_online_write_comment_ratingBar_1)).setRating(3);
        ((EditText) write.findViewById(R.id.activity_online_write_comment_edit_text)).setText("交通方便");
        click(write, R.id.activity_online_write_comment_commit_btn);
        StandIn.until(write::isFinishing);
        assertEquals("点评成功", ShadowToast.getTextOfLatestToast());
        String sentComment = sent("/user_mobile/user/houseComment/addComment.do");
        assertTrue(sentComment, sentComment.contains("\"houseId\":1") && sentComment.contains("交通方便")
                && sentComment.contains("\"priceScore\":3"));
        // n requests split into n+1 pieces, so this proves exactly one addComment request is in
        // the log: the refused try sent none.
        assertEquals(1, StandIn.requests().split("/addComment.do").length - 1);
    }

    static String points(LineDataSet set) {
        // Renders a data set as its label then index=value pairs with values cut to int; entries
        // (0,100.4) and (3,105) under label A give "A 0=100 3=105", and a missing index marks a
        // gap.
        StringBuilder text = new StringBuilder(set.getLabel());
        for (Entry entry : set.getYVals()) {
            text.append(' ').append(entry.getXIndex()).append('=').append((int) entry.getVal());
        }
        return text.toString();
    }

    @Test
    public void seesPriceTrend() throws Exception {
        HouseInfoActivity house = openHouse();
        click(house, R.id.fh12_more_jump);
        // Opening the more section shows the introduction text and the price chart.
        assertTrue(StandIn.show(house).contains("[楼盘介绍\n城市核心商圈\n地铁直达]"));
        LineChart chart = (LineChart) house.findViewById(R.id.fh21_chart);
        // 14 monthly prices: 16 month labels ending this month (the app's clock), the year carried back
        List<String> months = chart.getData().getXVals();
        assertEquals(16, months.size());
        // Time.month counts from 0, hence the +1 before building a YearMonth.
        Time now = new Time();
        now.setToNow();
        for (int i = 0; i < 16; i++) {
            // Label i is the month 15-i months before now, year and month without zero padding;
            // with now in March of year Y, label 0 is Y-2 December and label 15 is Y March.
            YearMonth month = YearMonth.of(now.year, now.month + 1).minusMonths(15 - i);
            assertEquals(month.getYear() + "-" + month.getMonthValue(), months.get(i));
        }
        // a null price leaves a gap; the house's own series and its region's
        String sets = points(chart.getData().getDataSets().get(0)) + "|" + points(chart.getData().getDataSets().get(1)) + "|";
        // Index 2 is missing from the house's series, the gap a null price leaves; the region's
        // series lacks index 10.
        assertTrue(sets, sets.contains("阳光花园 0=100 1=102 3=105 4=108 ") && sets.contains(" 12=123 13=125|"));
        assertTrue(sets, sets.contains("东城区 0=90 ") && sets.contains(" 9=99 11=100 12=101 13=102|"));
        assertTrue(chart.performClick());
        // Tapping the chart opens the full-screen trend, which must show the same labels and
        // points.
        Trend trend = Robolectric.buildActivity(Trend.class, StandIn.nextStarted(house)).setup().get();
        LineChart full = (LineChart) trend.findViewById(R.id.trend_chart);
        assertEquals(months, full.getData().getXVals());
        assertEquals(sets, points(full.getData().getDataSets().get(0)) + "|" + points(full.getData().getDataSets().get(1)) + "|");
        // Back while the section is open closes the section rather than the page; main_back does
        // the same, and only a second main_back finishes.
        house.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(house.findViewById(R.id.fh12_more_jump).isShown() && !house.isFinishing());
        click(house, R.id.fh12_more_jump);
        click(house, R.id.main_back);
        assertTrue(house.findViewById(R.id.fh12_more_jump).isShown() && !house.isFinishing());
        click(house, R.id.main_back);
        assertTrue(house.isFinishing());
    }

    @Test
    public void collectsUncollectsAndAsksToBeNotified() throws Exception {
        String detail = new String(Files.readAllBytes(Paths.get("stubs/server/data/user_mobile/house/houseDetail.do.json")),
                StandardCharsets.UTF_8);
        // The changed reply makes the house load as already collected, so the icon starts pressed.
        StandIn.reply("user_mobile/house/houseDetail.do", detail.replace("\"isCollectioned\":0", "\"isCollectioned\":1"));
        HouseInfoActivity house;
        ImageView collect;
        try {
            house = openHouse();
            collect = (ImageView) house.findViewById(R.id.fragment_houseinfo_collection_btn);
            // The icon is checked through the resource id Robolectric records for the drawable it
            // was created from.
            StandIn.until(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.houseinfo_btn_colletion_press);
            click(house, R.id.fragment_houseinfo_collection_btn);
            StandIn.until(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.houseinfo_btn_colletion);
            assertTrue(StandIn.requested("/user_mobile/user/house/deleteCollection.do"));

            // A status -2 reply to collecting makes the page toast and start the login screen.
            StandIn.reply("user_mobile/user/house/collection.do", "{\"status\":-2,\"message\":\"请重新登录\"}");
            click(house, R.id.fragment_houseinfo_collection_btn);
            StandIn.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(LoginActivity.class.getName(), StandIn.nextStarted(house).getComponent().getClassName());
            // back from the login, the page asks for its house again and the icon follows the reply
            int details = StandIn.requests().split("/houseDetail.do").length;
            int brands = ((ViewGroup) house.findViewById(R.id.fh12_mainbrand_list)).getChildCount();
            // Pause then resume as after returning from login: the detail is requested once more
            // and the brand list is not filled a second time.
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(house);
            ShadowInstrumentation.getInstrumentation().callActivityOnResume(house);
            StandIn.until(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.houseinfo_btn_colletion_press);
            assertEquals(details + 1, StandIn.requests().split("/houseDetail.do").length);
            assertEquals(brands, ((ViewGroup) house.findViewById(R.id.fh12_mainbrand_list)).getChildCount());
        } finally {
            StandIn.clearReplies();
        }
        // With normal replies back, one click uncollects and the next collects, adding one
        // collection.do request.
        int collects = StandIn.requests().split("/collection.do").length;
        click(house, R.id.fragment_houseinfo_collection_btn);
        StandIn.until(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.houseinfo_btn_colletion);
        click(house, R.id.fragment_houseinfo_collection_btn);
        StandIn.until(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.houseinfo_btn_colletion_press);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(collects + 1, StandIn.requests().split("/collection.do").length);

        assertTrue(StandIn.show(house).contains("[意向金收取期通知我]"));
        click(house, R.id.fh12_notice_jump);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = (EditText) dialog.findViewById(R.id.dhn_phone);
        // A 5-digit number is refused and the dialog stays open; an 11-digit one closes it and
        // sends noticeMe.do with type 2.
        phone.setText("12345");
        assertTrue(dialog.findViewById(R.id.dhn_ok).performClick());
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        phone.setText("13800138000");
        assertTrue(dialog.findViewById(R.id.dhn_ok).performClick());
        assertTrue(!dialog.isShowing());
        StandIn.until(() -> "已登记，届时将通知您".equals(ShadowToast.getTextOfLatestToast()));
        String notice = sent("/user_mobile/house/noticeMe.do");
        assertTrue(notice, notice.contains("\"phone\":\"13800138000\"") && notice.contains("\"houseId\":1")
                && notice.contains("\"type\":2"));
    }

    @Test
    public void opensAnIntendedBrandWithItsNewsAndAnalysis() throws Exception {
        HouseInfoActivity house = openHouse();
        click(house, R.id.fh12_more_jump);
        ((ViewGroup) house.findViewById(R.id.fh21_brandlist)).getChildAt(0).performClick();
        BrandInfoActivity brand = open(house, BrandInfoActivity.class);
        // Waits for the exact request line carrying brandId 31, path and body together.
        StandIn.until(() -> StandIn.requested("/user_mobile/brand/detail.do {\"brandId\":31}"));
        click(brand, R.id.activity_brand_info_dynamic);
        NewDynamicActivity news = open(brand, NewDynamicActivity.class);
        ListView list = (ListView) news.findViewById(R.id.activity_join_advantage_list_v);
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        NewDynamicInfoActivity info = open(news, NewDynamicInfoActivity.class);
        assertTrue(StandIn.show(info).contains("[新店开业] [第十家门店在人民路开业]"));
        // Analysis opens from the brand screen, which stays open under the news screens.
        click(brand, R.id.activity_brand_info_analysis);
        InvestmentAnalysisActivity analysis = open(brand, InvestmentAnalysisActivity.class);
        assertTrue(StandIn.show(analysis).contains("元/人]") && !analysis.isFinishing());
    }

    @Test
    public void readsNews() throws Exception {
        HomeActivity home = home();
        click(home, R.id.fhome_news);
        DynamicActivity news = open(home, DynamicActivity.class);
        ListView list = (ListView) news.findViewById(R.id.fn_list);
        // The news list holds three adapter rows, and the page text includes its end-of-list line.
        StandIn.until(() -> list.getAdapter().getCount() == 3);
        String screen = StandIn.show(news);
        assertTrue(screen, screen.contains("[商业地产半年报]") && screen.contains("[没有更多数据]"));
        shadowOf(list).performItemClick(0);
        DynamicDetailsActivity details = open(news, DynamicDetailsActivity.class);
        StandIn.until(() -> StandIn.show(details).contains("[阳光花园开盘在即]"));
        // The detail page loads its web view from a URL carrying the clicked item's dynamicId.
        assertEquals("http://www.app.example/user_mobile/dynamic/dynamicDetail.do?dynamicId=41",
                shadowOf((WebView) details.findViewById(R.id.activity_dynamic_details_web)).getLastLoadedUrl());
        click(details, R.id.titlebar_like);
        StandIn.until(() -> StandIn.requested("/user_mobile/dynamicCollection/save.do"));

        // Reuses the home screen already built, whose queued Intents were drained at the start.
        HouseInfoActivity house = openHouse(home);
        click(house, R.id.fh12_dynamic_jump);
        HouseInfoChild houseNews = open(house, HouseInfoChild.class);
        screen = StandIn.show(houseNews);
        // The house's own news opens in HouseInfoChild with titles, summaries and dates in order.
        assertTrue(screen, screen.contains("[阳光花园开盘] [首批铺位开放意向登记] [2025-1-1] [品牌签约]"));
    }

    @Test
    public void sharesTheHouse() throws Exception {
        HouseInfoActivity house = openHouse();
        click(house, R.id.fragment_houseinfo_share_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.share_dialog_chat).performClick());
        assertTrue(!dialog.isShowing());
        // The WeChat share carries the house name as title, a share page with its houseId, and
        // text starting with its targets and offer.
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).getLastShare();
        assertEquals("阳光花园", shared.getTitle());
        assertEquals("http://203.0.113.10/user_mobile/web/share_page.do?houseId=1", shared.getUrl());
        assertTrue(shared.getText(), shared.getText().startsWith("招商对象：餐饮、零售\n优惠：首月免租\n"));
        click(house, R.id.fragment_houseinfo_share_btn);
        // The Weibo share ends with the cancel toast.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_sinaweibo).performClick());
        StandIn.until(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payResultDecidesWhatTheAppSays() throws Exception {
        // Builds the payment screen straight from the createOrder reply file, with the floor name
        // as modelName, bypassing the floors screens.
        Intent order = new Intent().putExtra("modelName", "2F").putExtra("String",
                new String(Files.readAllBytes(Paths.get("stubs/server/data/user_mobile/pay/createOrder.do.json")), "UTF-8"));
        ChoseHouseActivity4 pay = Robolectric.buildActivity(ChoseHouseActivity4.class, order).setup().get();
        // This pay method is sent as payType "2", checked after the loop.
        click(pay, R.id.activity_chosehouse5_wangying_layout);
        // Each pair is a forced payment result and the toast it must produce: status 9000, 8000
        // and 4000 give three toasts, and an empty result also counts as failure.
        String[][] answers = { { "resultStatus={9000};result={};memo={}", "支付成功" },
                { "resultStatus={8000};result={};memo={处理中}", "支付结果确认中" },
                { "resultStatus={4000};result={};memo={订单支付失败}", "支付失败" }, { "", "支付失败" } };
        try {
            for (String[] answer : answers) {
                PayTask.setTestResult(answer[0]);
                // Cleared each round so the wait below sees this round's toast, not the previous
                // one.
                ShadowToast.reset();
                click(pay, R.id.activity_chosehouse5_sure);
                StandIn.until(() -> ShadowToast.getTextOfLatestToast() != null);
                assertEquals(answer[0], answer[1], ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Removes the forced result even when an assertion fails.
            PayTask.setTestResult(null);
        }
        assertTrue(sent("/user_mobile/pay/order.do").contains("\"payType\":\"2\""));

        ChoseHouseActivity4 noOrder = Robolectric.buildActivity(ChoseHouseActivity4.class, new Intent()).setup().get();
        // Without the order extra the screen toasts and finishes as soon as it is set up.
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(noOrder.isFinishing());
    }

    @Test
    public void commentIsCheckedAndStrippedOfEmoji() throws Exception {
        OnLineWriteCommentActivity write = Robolectric.buildActivity(OnLineWriteCommentActivity.class,
                new Intent().putExtra("houseId", 1L)).setup().get();
        EditText text = (EditText) write.findViewById(R.id.activity_online_write_comment_edit_text);
        // Taken before the attempts so the check below proves neither sent a request.
        int sentBefore = StandIn.requests().split("/addComment.do").length;
        text.setText("   ");
        click(write, R.id.activity_online_write_comment_commit_btn);
        assertEquals("亲~至少评价1个字哦！", ShadowToast.getTextOfLatestToast());
        // 301 copies of one character, one over the 300 limit.
        text.setText(new String(new char[301]).replace('\0', '好'));
        click(write, R.id.activity_online_write_comment_commit_btn);
        assertEquals("亲~评价不能超过300字哦!", ShadowToast.getTextOfLatestToast());
        assertTrue(!write.isFinishing());
        assertEquals(sentBefore, StandIn.requests().split("/addComment.do").length);

        text.setText("好\uD83D\uDE00评\u2600！");
        assertEquals("好评！", text.getText().toString());
        assertTrue(StandIn.show(write).contains("[3字]"));
        ((RatingBar) write.findViewById(R.id.activity_online_write_comment_ratingBar_1)).setRating(5);
        ((RatingBar) write.findViewById(R.id.activity_online_write_comment_ratingBar_2)).setRating(4);
        // With only the first two bars rated 5 and 4, the shown score is 1.5.
        assertTrue(StandIn.show(write).contains("[1.5分]"));
    }
}
