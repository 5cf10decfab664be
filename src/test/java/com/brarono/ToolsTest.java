/*
 * Walks from the my tab into the calculators, common tools, browse records, recommended apps and
 * settings. Each test rebuilds its path through the static helpers here and MapsTest's myTab,
 * click and open. Calculator tests type into fields, pick rows from list pickers and press start
 * or submit, then compare the shown texts and pie slices with worked figures. Screens backed by
 * the server are read only after StandIn.until sees their adapter filled or their request logged.
 * The update check lays its own reply over the shared ones and removes it in a finally block, and
 * the signed-in user is cleared after each test.
 */
package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brarono.MapsTest.click;
import static com.brarono.MapsTest.myTab;
import static com.brarono.MapsTest.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.control.activity.*;
import com.brarono.model.entity.UserEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;

import jofly.sdd.personal.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Tools: the calculators, common tools, recommended apps, feedback, the web page, the update check. */
@RunWith(AppTestRunner.class)
public class ToolsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    /**
     * Reaches the common tools screen from the my tab; the calculator and records helpers build on
     * it.
     */
    static MyCommonToolsActivity commonTools() throws Exception {
        HomeActivity home = myTab();
        click(home, R.id.fragment_my_tools);
        return open(MyCommonToolsActivity.class, home);
    }

    static CalculatorActivity calculator() throws Exception {
        MyCommonToolsActivity tools = commonTools();
        click(tools, R.id.activity_my_common_tools_calculator);
        return open(CalculatorActivity.class, tools);
    }

    /**
     * Casts to TextView, as type below does, so the id must name a TextView or a subclass such as
     * EditText.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void is(String expected, Activity activity, int id) {
        assertEquals(expected, text(activity, id));
    }

    /**
     * Sets the text directly rather than sending key events, so the field's text watchers fire but
     * no input method is involved.
     */
    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Opens a picker (rate, years or share) and taps its row. */
    static void pick(CalculatorActivity calc, int entry, int row) {
        calc.findViewById(entry).performClick();
        // Idles the main looper so the picker's list is shown and can be found before its row is
        // clicked.
        StandIn.show(calc);
        shadowOf((ListView) calc.findViewById(R.id.fragment_selectelement_list)).performItemClick(row);
    }

    /**
     * Returns the pie's y-values in data-set order. The calculator passes whole numbers, so
     * 63.592万 of interest becomes the slice 63.
     */
    static List<Float> slices(Activity activity, int pieId) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : ((PieChart) activity.findViewById(pieId)).getData().getDataSet().getYVals()) {
            values.add(entry.getVal());
        }
        return values;
    }

    @Test
    public void loanByTheHousesPriceBothWays() throws Exception {
        CalculatorActivity calc = calculator();
        type(calc, R.id.icl_rates, "200");
        // 200 is the house price. First-pay row 2 (三成) leaves a loan of 200 × 0.7 = 140.00.
        pick(calc, R.id.item_calculator_loan_firstPay, 2);
        is("三成", calc, R.id.iclibuffer_firstpaytext);
        is("140.00", calc, R.id.icl_loans);
        // Year row 19 gives a 240-month term: at 4.00% the equal-payment formula on 1,400,000
        // comes to about 8483.7, shown as 8483.
        pick(calc, R.id.item_calculator_loan_years, 19);
        pick(calc, R.id.item_calculator_loan_interestrate, 12);
        is("2015年3月1日基准利率", calc, R.id.iclibuffer_interestratetext);
        click(calc, R.id.item_calculator_loan_start);
        StandIn.show(calc);
        is("8483元/月", calc, R.id.fcm_yuegong);
        // Interest is the shown payment times 240, less the loan: 8483 × 240 − 1,400,000 =
        // 635,920, shown as 63.592万元.
        is("63.592万元", calc, R.id.fragment_calculator_mortagage_payinterest);
        is("4.00%", calc, R.id.fragment_calculator_mortagage_interestrate);
        assertEquals(List.of(140f, 63f), slices(calc, R.id.fragment_calculator_mortgage_pie));

        // radioButton2 is looked up inside icl_repaymode and switches the repayment mode; start
        // must be pressed again to recalculate.
        calc.findViewById(R.id.icl_repaymode).findViewById(R.id.radioButton2).performClick();
        click(calc, R.id.item_calculator_loan_start);
        is("10499元/月", calc, R.id.fcm_yuegong);
        // 等额本金: the first month's payment, and P·r·(n+1)/2 of interest
        is("56.2333万元", calc, R.id.fragment_calculator_mortagage_payinterest);
        // 1,400,000 × 0.04/12 × 241/2 = 562,333, which gives the slice 56.
        assertEquals(List.of(140f, 56f), slices(calc, R.id.fragment_calculator_mortgage_pie));
    }

    @Test
    public void feesOfAPurchase() throws Exception {
        CalculatorActivity calc = calculator();
        // The right header button switches to the fee calculator, whose title then sits in the
        // left header.
        click(calc, R.id.activity_calculator_right);
        is("税费计算", calc, R.id.activity_calculator_left);
        type(calc, R.id.fcl_area, "100");
        type(calc, R.id.fcl_price, "8000");
        click(calc, R.id.fcl_submit);
        StandIn.show(calc);
        // The house sum is area times price: 100 × 8000 = 800000. The deed tax of 12000.0 is 1.5%
        // of that.
        is("800000元", calc, R.id.fragment_calculator_loan_housesum);
        is("12000.0元", calc, R.id.fragment_calculator_loan_deed);
        is("17700.0元", calc, R.id.fragment_calculator_loan_feesum);
        // The five slices add up to the shown total: 12000 + 400 + 2400 + 2400 + 500 = 17700.
        assertEquals(List.of(12000f, 400f, 2400f, 2400f, 500f), slices(calc, R.id.fragment_calculator_loan_bar));
        // Fees keep their cents, and so does their total.
        type(calc, R.id.fcl_price, "8333");
        click(calc, R.id.fcl_submit);
        is("12499.5元", calc, R.id.fragment_calculator_loan_deed);
        // At 833,300 each fee but the last scales: 12499.5 + 416.65 + 2499.9 + 2499.9 + 500 =
        // 18415.95.
        is("18415.95元", calc, R.id.fragment_calculator_loan_feesum);
        // A lone "." counts as an empty field.
        type(calc, R.id.fcl_area, ".");
        click(calc, R.id.fcl_submit);
        // With the area read as zero, the house sum shows 0元 rather than an error.
        is("0元", calc, R.id.fragment_calculator_loan_housesum);
    }

    @Test
    public void loanByTheSums() throws Exception {
        CalculatorActivity calc = calculator();
        // Switches the loan calculator from a house price to entering the two loan sums.
        click(calc, R.id.icl_commercialloans);
        pick(calc, R.id.item_calculator_loan_years, 19);
        pick(calc, R.id.item_calculator_loan_interestrate, 12);
        type(calc, R.id.icl_commercial_loans, "30"); // under 公积金贷款（万）
        type(calc, R.id.icl_fund, "50"); // under 商业贷款（万）
        click(calc, R.id.item_calculator_loan_start);
        // The row texts show which label each typed field sits under.
        assertTrue(StandIn.show(calc).contains("[公积金贷款（万）：] [30] [商业贷款（万）：] [50]"));
        is("5370元/月", calc, R.id.fcm_yuegong);
        // The two sums make 30 + 50 = 80万. Interest again follows the shown payment: 5370 × 240 −
        // 800,000 = 488,800, shown as 48.88万元.
        is("80万元", calc, R.id.fragment_calculator_mortagage_loanall);
        is("48.88万元", calc, R.id.fragment_calculator_mortagage_payinterest);
        // Each part keeps its own rate from the same rate row: 4.00% for the fund part and 5.90%
        // for the commercial part.
        is("4.00%", calc, R.id.fcm_gjjlv);
        is("5.90%", calc, R.id.fcm_sylv);
        assertEquals(List.of(80f, 48f), slices(calc, R.id.fragment_calculator_mortgage_pie));
        calc.findViewById(R.id.icl_repaymode).findViewById(R.id.radioButton2).performClick();
        click(calc, R.id.item_calculator_loan_start);
        // Equal principal per part: 300,000 × 0.04/12 × 241/2 = 120,500, plus 500,000 × 0.059/12 ×
        // 241/2 ≈ 296,229, makes 416,729 in all.
        is("41.6729万元", calc, R.id.fragment_calculator_mortagage_payinterest);
        assertEquals(List.of(80f, 41f), slices(calc, R.id.fragment_calculator_mortgage_pie));
        // A lone "." calculates nothing, and the last result stays.
        type(calc, R.id.icl_fund, ".");
        click(calc, R.id.item_calculator_loan_start);
        is("41.6729万元", calc, R.id.fragment_calculator_mortagage_payinterest);
    }

    @Test
    public void theRateFollowsTheLoanKindAndTerm() throws Exception {
        CalculatorActivity calc = calculator();
        // Tapping this loan kind shows its rate for the default term at once, before start is
        // pressed, and pressing start keeps it.
        click(calc, R.id.icl_mortgage); // 商业贷款, 3 years
        is("6.33%", calc, R.id.fragment_calculator_mortagage_interestrate);
        click(calc, R.id.item_calculator_loan_start);
        is("6.33%", calc, R.id.fragment_calculator_mortagage_interestrate);
        // Year row 9 changes the term and the rate follows it. Switching the loan kind then shows
        // the rate that kind has for this term.
        pick(calc, R.id.item_calculator_loan_years, 9);
        is("6.49%", calc, R.id.fragment_calculator_mortagage_interestrate);
        click(calc, R.id.icl_fundloans);
        is("4.40%", calc, R.id.fragment_calculator_mortagage_interestrate);
        // a list left with back chooses nothing
        click(calc, R.id.item_calculator_loan_firstPay);
        // Back goes to the activity while the first-pay list is open. Afterwards the screen shows
        // the calculator's two header tabs again.
        calc.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(StandIn.show(calc).contains("[房贷计算] [税费计算]"));
        // 五成 stays, the first-pay value that was shown before the list was opened.
        is("五成", calc, R.id.iclibuffer_firstpaytext);
    }

    @Test
    public void secondHandFeesFollowTheChoices() throws Exception {
        CalculatorActivity calc = calculator();
        click(calc, R.id.activity_calculator_right);
        // This button switches to second-hand fees, which use their own area and price fields and
        // their own result rows.
        click(calc, R.id.fragment_calculator_loan_secondbutton);
        type(calc, R.id.fcl_area_two, "100");
        type(calc, R.id.fcl_price_two, "150");
        click(calc, R.id.fcl_submit);
        is("22500.0元", calc, R.id.fcl2_deed);
        // With the default choices the total is the deed plus 5: 22500.0 + 5 = 22505.0.
        is("22505.0元", calc, R.id.fcl2_loansum);
        click(calc, R.id.fcl_propertytype);
        // The property type opens an AlertDialog list. Item 2 picks the third type, whose name
        // then replaces the button text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        is("经济适用房", calc, R.id.fcl_propertytype);
        click(calc, R.id.radioButton6);
        click(calc, R.id.fcl_submit);
        // The new type and radioButton6 add income tax and land tax: 22505 + 15000 + 150000 =
        // 187505.
        is("15000.0元", calc, R.id.fcl2_iit);
        is("150000.0元", calc, R.id.fcl2_landtax);
        is("187505.0元", calc, R.id.fcl2_loansum);
    }

    /**
     * Opens the browse record screen, which first lists browsed houses.
     */
    static ToolsChildActivity records() throws Exception {
        MyCommonToolsActivity tools = commonTools();
        click(tools, R.id.activity_my_common_tools_browse_record);
        return open(ToolsChildActivity.class, tools);
    }

    @Test
    public void browsedHousesAndClearThem() throws Exception {
        ToolsChildActivity records = records();
        ListView list = (ListView) records.findViewById(R.id.activity_record_list);
        // The adapter is set only when the server's reply comes back from a worker thread; until
        // then it is null.
        StandIn.until(() -> list.getAdapter() != null);
        assertTrue(StandIn.show(records).contains("[阳光花园]"));
        click(records, R.id.main_clear);
        // Clearing empties the list and asks the server to delete records of this kind.
        StandIn.until(() -> list.getAdapter().getCount() == 0);
        assertTrue(StandIn.requested("/user_mobile/userBrowseLog/deleteByType.do"));
    }

    @Test
    public void aBrowsedActivitysWebPage() throws Exception {
        ToolsChildActivity records = records();
        click(records, R.id.activity_record_activity);
        ListView list = (ListView) records.findViewById(R.id.activity_record_list);
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(StandIn.show(records).contains("[阳光花园看房团]"));
        shadowOf(list).performItemClick(0);
        // Tapping the row opens the activity's page in a WebView, and the shadow records the URL
        // it was asked to load.
        WebViewActivity web = open(WebViewActivity.class, records);
        assertEquals("http://www.house-app.example/activity/1.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_webView)).getLastLoadedUrl());
    }

    @Test
    public void recommendedApps() throws Exception {
        MyCommonToolsActivity tools = commonTools();
        click(tools, R.id.activity_my_common_tools_recommend_app);
        RecommendAppActivity apps = open(RecommendAppActivity.class, tools);
        ListView list = (ListView) apps.findViewById(R.id.activity_my_recommend_app_listview);
        // Both app rows come from the server's reply, filled in asynchronously.
        StandIn.until(() -> list.getAdapter().getCount() == 2);
        assertTrue(StandIn.show(apps).contains("[租铺助手] [商铺出租信息随时看]"));
        shadowOf(list).performItemClick(0);
        Intent view = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.samplecorp.example/apps/shop.apk", view.getDataString());
        // Drains every remaining started intent, so the null check below sees only what the second
        // row starts.
        while (shadowOf(apps).getNextStartedActivity() != null) {
        }
        shadowOf(list).performItemClick(1);
        // Tapping the second row starts no activity.
        assertNull(shadowOf(apps).getNextStartedActivity());
    }

    @After
    public void signOut() {
        // Clears the user that settings() signs in, so later tests begin signed out.
        SddApplication.clearCurrentUser();
    }

    static MySettingActivity settings() throws Exception {
        // Signs in a fixed user, so that tapping the my tab's user name opens the personal
        // information screen and, from there, settings.
        SddApplication.setCurrentUser(new Gson().fromJson(
                "{\"userId\":7,\"phone\":\"13800000007\",\"realName\":\"李明\",\"gender\":1}", UserEntity.class));
        HomeActivity home = myTab();
        click(home, R.id.fragment_my_user_name);
        PersonalInformationActivity me = open(PersonalInformationActivity.class, home);
        click(me, R.id.activity_personal_information_setting_layout);
        return open(MySettingActivity.class, me);
    }

    @Test
    public void sendFeedback() throws Exception {
        MySettingActivity settings = settings();
        click(settings, R.id.activity_my_setting_user_tickling);
        ToolsChildActivity feedback = open(ToolsChildActivity.class, settings);
        click(feedback, R.id.item_tool_feedback_commit);
        // Empty content is rejected with a toast and no request is sent.
        assertEquals("内容不低于10个字", ShadowToast.getTextOfLatestToast());
        assertFalse(StandIn.requested("/user_mobile/userFeedback/feedback.do"));
        type(feedback, R.id.item_tool_feedback_idea_content, "地图上的楼盘能否按价格筛选一下");
        type(feedback, R.id.item_tool_feedback_contact, "12345");
        click(feedback, R.id.item_tool_feedback_commit);
        // A five-digit contact is rejected as well.
        assertEquals("填写正确的联系方式", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.item_tool_feedback_contact, "13800000007");
        click(feedback, R.id.item_tool_feedback_commit);
        // The screen finishes only after the server has answered, so the toast is checked after
        // the wait.
        StandIn.until(feedback::isFinishing);
        assertEquals("提交成功，感谢你的反馈", ShadowToast.getTextOfLatestToast());
        // The server's log holds the request body, so the sent contact can be read from it.
        assertTrue(StandIn.requests().contains("\"contact\":\"13800000007\""));
    }

    @Test
    public void checkForAnUpdate() throws Exception {
        MySettingActivity settings = settings();
        // Opening settings already asks for the latest version. The shared reply's versionCode of
        // 1 is not newer, so no dialog appears.
        assertTrue(StandIn.requested("/user_mobile/version/latest.do"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(settings, R.id.activity_my_setting_check_new);
        // The manual check reports the same thing, through a toast.
        StandIn.until(() -> "已经是最新版本了！！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Lays over the shared reply a copy whose versionCode is 2, so the next check finds a
        // newer version.
        StandIn.reply("user_mobile/version/latest.do", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/server/data/user_mobile/version/latest.do.json")), "UTF-8").replace("\"versionCode\":1", "\"versionCode\":2"));
        try {
            click(settings, R.id.activity_my_setting_check_new);
            StandIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("发现版本：1.0 - 2"));
            // The reset drops the last dialog, so the wait below succeeds only on a new one.
            ShadowAlertDialog.reset();
            // Opening the my tab again runs the update check too and shows the dialog.
            myTab();
            StandIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            // Removes the laid-over reply even if an assertion fails, so the tests that follow get
            // the shared version reply.
            StandIn.clearReplies();
        }
    }
}
