/*
 * Tests booking a visit time, listing one's own appointments and signing up for a group viewing,
 * and holds the navigation and request-log helpers that AppointmentsOrdersTest imports statically.
 * home builds HomeActivity, waits for the user detail request, then sets a current user or clears
 * it. fromMy and next then walk from screen to screen by turning each started intent into a fully
 * set-up activity. Requests are checked in the text log StandIn.requests returns, where each one
 * appears as a space, its path, a space and its body up to a newline. count and lastBody search
 * for that pattern, and pick and sentDay tie a day chosen in a date dialog to the visit time sent.
 */
package com.brarono;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.brarono.control.activity.*;
import com.brarono.model.entity.UserEntity;
import com.brarono.view.custom.zrclistview.ZrcListView;
import com.google.gson.Gson;

import java.util.Calendar;

import jofly.sdd.personal.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Appointments from the "my" tab: booking a visit time, seeing own appointments, and signing up
 * for a group viewing after reading its process and disclaimer.
 */
@RunWith(AppTestRunner.class)
public class AppointmentsTest {

    /**
     * Path that carries a chosen visit time; both booking and rebooking are checked against it.
     */
    static final String CHANGE_TIME = "/user_mobile/houseAppointmentVisit/changeAppointmentVisitTime.do";
    /**
     * Path of the group-viewing sign-up; its body and its count show whether the form sent
     * anything.
     */
    static final String APPLY = "/user_mobile/user/house/apply.do";

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; the log it collects is shared by every test here and by
        // AppointmentsOrdersTest's tests too.
        StandIn.server();
    }

    /**
     * signedIn false sets a null user, which the sign-up test uses to reach the 未登录 toast.
     */
    static HomeActivity home(boolean signedIn) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The current user is set only after the detail request has gone out.
        StandIn.until(() -> StandIn.requested("/user_mobile/user/detail.do"));
        // The user is parsed by Gson from JSON, so only userId, realName and phone are set; the
        // name 张三 is what the booking screen is later waited on to show.
        SddApplication.setCurrentUser(signedIn ? new Gson().fromJson(
                "{\"userId\":7,\"realName\":\"张三\",\"phone\":\"13800000000\"}", UserEntity.class) : null);
        return home;
    }

    /** Taps an entry of the "my" tab and opens the screen it starts. */
    static Activity fromMy(HomeActivity home, int entry) throws Exception {
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        // Tab child 3 must already be selected so the entry id is found on the "my" page.
        click(home, entry);
        return next(home);
    }

    /**
     * Turns the next intent the screen started into that activity, built with the same intent and
     * taken through setup, so its extras reach it as on a device.
     */
    static Activity next(Activity from) throws Exception {
        Intent intent = StandIn.nextStarted(from);
        // asSubclass fails at once if the started component is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Checks the target by class name only and returns the intent so its extras can be read.
     */
    static Intent started(Activity from, Class<?> expected) throws Exception {
        Intent intent = StandIn.nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * performItemClick is given no view, so the list's item listener sees only the position;
     * waiting on the adapter count makes sure the row exists first.
     */
    static void tapRow(ListView list, int row) throws Exception {
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        list.performItemClick(null, row, 0);
    }

    /**
     * Rethrows the log read's IOException unchecked, so helpers used inside wait conditions need
     * no throws clause.
     */
    static String log() {
        try {
            return StandIn.requests();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int count(String path) {
        // Counts matches of space, path, space; the -1 limit keeps a trailing empty part, so two
        // matches give three parts and a count of 2. The surrounding spaces keep "/a" from also
        // matching "/ab".
        return log().split(" " + path + " ", -1).length - 1;
    }

    static String lastBody(String path) {
        String log = log();
        int at = log.lastIndexOf(" " + path + " ");
        // at is the space before the path, so the body starts path.length() + 2 further on and
        // runs to the end of that line; e.g. in " /a {x}" followed by a newline, the body is
        // "{x}". An empty string means the path was never requested.
        return at < 0 ? "" : log.substring(at + path.length() + 2, log.indexOf('\n', at));
    }

    /** The visit time sent last for this appointment, checked to be on the given day. */
    static void sentDay(int id, Calendar day) {
        String body = lastBody(CHANGE_TIME);
        assertTrue(body, body.contains("\"houseAppointmentVisitId\":" + id));
        // The regex keeps only the digits after appointmentVisitTime, read as seconds since the
        // epoch.
        long seconds = Long.parseLong(body.replaceAll(".*\"appointmentVisitTime\":(\\d+).*", "$1"));
        // The day came from pick, which starts from the current time of day, so the sent time must
        // lie within 600 seconds of it.
        assertTrue(Math.abs(seconds - day.getTimeInMillis() / 1000) < 600);
    }

    static Calendar pick(DatePickerDialog dates, int daysAhead) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // Calendar.MONTH and the picker's month are both zero-based, so no shift is needed here;
        // only the text shown on screen adds one.
        dates.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        dates.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Returns only once the dialog has closed, by which time its date listener has been
        // called.
        StandIn.until(() -> !dates.isShowing());
        return day;
    }

    static void toastIs(String text) throws Exception {
        // Compares from the expected side, so a missing toast (null) is waited through rather than
        // failing.
        StandIn.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 我的租赁 with 10 of 12 appointments: the end of the list asks for page 2, and then no more. */
    @Test
    public void myRentalsLoadTheirNextPage() throws Exception {
        String visits = "user_mobile/houseAppointmentVisit/myAppointmentVisit.do";
        // The visit list reply is replaced with paged data: 10 rows on a page out of 12 in all.
        StandIn.replyPage(visits, 10, 12);
        try {
            MyRentActivity rent = (MyRentActivity) fromMy(home(true), R.id.fragment_my_rent);
            ZrcListView list = (ZrcListView) rent.findViewById(R.id.amrent_reserve_list);
            // the rows are set off the UI thread; the footer comes with load-more, in the UI thread's step after them
            StandIn.until(() -> list.getFooterViewsCount() == 1 && list.getAdapter().getCount() - 1 == 10);
            int asked = count("/" + visits);
            // Reporting the whole adapter as visible and as the total count stands for scrolling
            // to the last row, which should ask for the next page.
            list.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
            // The second page adds ten rows, and its request names page 2.
            StandIn.until(() -> list.getAdapter().getCount() == 20);
            assertTrue(lastBody("/" + visits).contains("\"pageNumber\":2"));
            // Scrolling to the end at 20 rows must send no further request, so the count is
            // exactly one more than before the first scroll.
            list.onScroll(list, 0, 20, 20);
            StandIn.show(rent);
            assertEquals(asked + 1, count("/" + visits));
        } finally {
            // In finally, so a failed check still leaves the default reply for later tests.
            StandIn.clearReplies();
        }
    }

    /** My tab, 我的预约, the first row of 待预约: the three-step booking screen. */
    static HouseAppointTimeActivity booking() throws Exception {
        MyAppointmentActivity mine = (MyAppointmentActivity) fromMy(home(true), R.id.fragment_my_appointment);
        tapRow((ListView) mine.findViewById(R.id.ama_listview_one), 0);
        HouseAppointTimeActivity booking = (HouseAppointTimeActivity) next(mine);
        // The first step fills the name from the current user; waiting on it means the screen has
        // taken its data.
        StandIn.until(() -> text(booking, R.id.fhptf1_name).equals("张三"));
        return booking;
    }

    static DatePickerDialog openDates(HouseAppointTimeActivity booking) {
        // The first step's commit moves to the second step, where the time field opens the date
        // dialog.
        click(booking, R.id.fhptf1_commit);
        click(booking, R.id.fhptf2_time_chose);
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void bookVisitTime() throws Exception {
        HouseAppointTimeActivity booking = booking();
        String first = StandIn.show(booking);
        assertTrue(first.contains("[阳光花园]") && first.contains("[下一步]"));
        assertFalse(first.contains("预约成功"));

        Calendar day = pick(openDates(booking), 3);
        // The chosen day is shown as year-month-day without zero padding, with the month shifted
        // to one-based, e.g. 2030-1-5.
        assertEquals(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DATE),
                text(booking, R.id.fhptf2_time_chose));
        click(booking, R.id.fhptf2_commit);

        // Reaching step three shows the booking number from the reply; the time sent is checked
        // afterwards against appointment 21.
        StandIn.until(() -> text(booking, R.id.fhptf3_appoint_number).equals("预约号：YY0021"));
        assertTrue(StandIn.show(booking).contains("[预约成功] [阳光花园(1F/A区/120㎡)]"));
        sentDay(21, day);

        // Finishing the booking opens the appointment list and closes this screen.
        click(booking, R.id.fhptf3_commite);
        started(booking, MyAppointmentActivity.class);
        assertTrue(booking.isFinishing());
    }

    @Test
    public void bookWithNoTimeChosenIsRefusedWithoutRequest() throws Exception {
        HouseAppointTimeActivity booking = booking();
        int before = count(CHANGE_TIME);
        // Moves to step two but leaves the time unset, so the commit must be refused.
        click(booking, R.id.fhptf1_commit);
        click(booking, R.id.fhptf2_commit);
        assertEquals("请选择制定看房时间", ShadowToast.getTextOfLatestToast());
        // Gives any late request time to reach the log before the count is compared.
        Thread.sleep(300);
        assertEquals(before, count(CHANGE_TIME));
        assertFalse(StandIn.show(booking).contains("预约成功"));
    }

    /** Dates offered: from now up to one month ahead, opening on tomorrow. */
    @Test
    public void datesOfferedRunFromTodayToOneMonthAhead() throws Exception {
        // Read before the dialog opens, so the picker's bounds are compared with a time just
        // before they were set.
        long now = System.currentTimeMillis();
        DatePicker picker = openDates(booking()).getDatePicker();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(tomorrow.get(Calendar.DATE), picker.getDayOfMonth());
        assertEquals(tomorrow.get(Calendar.MONTH), picker.getMonth());
        // The earliest date allowed is now, within a minute.
        assertTrue(Math.abs(picker.getMinDate() - now) < 60000);
        // A month ahead is checked loosely, between 27 and 32 days of 86400000 ms, as months run
        // from 28 to 31 days.
        assertTrue(picker.getMaxDate() > now + 27L * 86400000 && picker.getMaxDate() < now + 32L * 86400000);
    }

    @Test
    public void seeOwnAppointmentsByState() throws Exception {
        MyAppointmentActivity mine = (MyAppointmentActivity) fromMy(home(true), R.id.fragment_my_appointment);
        // Opening the screen asks for all three states, types 1 to 3, each as its own request.
        for (int type = 1; type <= 3; type++) {
            String body = "{\"params\":{\"type\":" + type + "}}";
            StandIn.until(() -> log().contains("myAppointmentVisit.do " + body));
        }
        ListView booked = (ListView) mine.findViewById(R.id.ama_listview_two);
        // Switches to the second state tab, whose list is then the one tapped.
        click(mine, R.id.ama_two);
        assertTrue(mine.findViewById(R.id.ama_two).isSelected());
        assertTrue(StandIn.show(mine).contains("[阳光花园] [业态：购物中心]"));
        tapRow(booked, 0);
        HouseAppointShowActivity shown = (HouseAppointShowActivity) next(mine);
        StandIn.until(() -> text(shown, R.id.fhptf3_appoint_number).equals("预约号：YY0021"));
        assertTrue(StandIn.show(shown).contains("[阳光花园(1F/A区/120㎡)] [预约号：YY0021] [预约时间：2030-1-1] [独享优惠：首月免租]"));
        click(shown, R.id.main_back);
        assertTrue(shown.isFinishing());

        click(mine, R.id.ama_three);
        tapRow((ListView) mine.findViewById(R.id.ama_listview_three), 0);
        // A row of the third state opens the house page with key 2 instead of an appointment page.
        assertEquals(2, started(mine, HouseInfoActivity.class).getIntExtra("key", 0));
    }

    /** The home's 预约 tab: a visit time gone by offers 重新预约, which sends the day picked. */
    @Test
    public void homeTabRebooksAnAppointmentWhoseTimeHasPassed() throws Exception {
        HomeActivity home = home(true);
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(1).performClick();
        ListView list = (ListView) home.findViewById(R.id.fragment_appointment_list);
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2 && list.getChildCount() >= 2);
        assertTrue(StandIn.show(home).contains("[阳光花园(1F/A区/120㎡)] [预约时间：2030-1-1] [预约号：YY0021] [独享优惠：首月免租] "
                + "[江景广场(2F/B区/80㎡)] [预约时间：2020-1-1] [预约号：YY0022] [独享优惠：租金九折] [预约时间已过] [重新预约]"));
        // Finds which row offers rebooking; the row dated 2020 must be the second, index 1.
        int passed = list.getChildAt(0).findViewById(R.id.irr_reserve_failure_layout).isShown() ? 0 : 1;
        assertEquals(1, passed);

        list.getChildAt(passed).findViewById(R.id.irr_reserve_failure_btn).performClick();
        Calendar day = pick((DatePickerDialog) ShadowDialog.getLatestDialog(), 2);
        // After rebooking, the row shows the new date from the reply and no longer shows the
        // passed-time note.
        StandIn.until(() -> StandIn.show(home).contains("[江景广场(2F/B区/80㎡)] [预约时间：2030-1-2] [预约号：YY0022]"));
        sentDay(22, day);
        assertFalse(StandIn.show(home).contains("[预约时间已过]"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // Tapping the other row opens its appointment, passed as the "ID" extra 21.
        assertEquals(21, started(home, HouseAppointShowActivity.class).getIntExtra("ID", -1));
    }

    /** My tab, 我的论坛, the group viewing row: its page. */
    static WatchHouseGroupActivity groupViewing(boolean signedIn) throws Exception {
        MyBBSandAActivity forum = (MyBBSandAActivity) fromMy(home(signedIn), R.id.fragment_my_bbs);
        // Row 1 of the forum list is the group viewing.
        tapRow((ListView) forum.findViewById(R.id.amb_list), 1);
        WatchHouseGroupActivity group = (WatchHouseGroupActivity) next(forum);
        // Waiting on the title means the group's detail has loaded before its fields and buttons
        // are used.
        StandIn.until(() -> text(group, R.id.activity_watch_house_group_title).equals("阳光花园考察团"));
        return group;
    }

    @Test
    public void signUpForGroupViewingAfterReadingProcessAndDisclaimer() throws Exception {
        WatchHouseGroupActivity group = groupViewing(true);
        String page = StandIn.show(group);
        assertTrue(page.contains("[120元/平方米]") && page.contains("[12人]"));
        // the route goes to the group's own place, though the forum row knows only its id
        click(group, R.id.activity_watch_house_group_route_btn);
        // The place is compared exactly, with a delta of 0.
        assertArrayEquals(new float[] {31.23f, 121.47f}, started(group, MapActivity2.class).getFloatArrayExtra("xy"), 0f);

        click(group, R.id.activity_watch_house_group_activity_process);
        ActivityProcessAndDisclaimerActivity process = (ActivityProcessAndDisclaimerActivity) next(group);
        assertTrue(StandIn.show(process).contains("[活动流程规定]"));
        click(process, R.id.main_back);
        assertTrue(process.isFinishing());
        click(group, R.id.activity_watch_house_group_disclaimer);
        ActivityProcessAndDisclaimerActivity disclaimer = (ActivityProcessAndDisclaimerActivity) next(group);
        assertTrue(StandIn.show(disclaimer).contains("[免责声明]"));

        // Signing up is allowed while signed in, so the form opens instead of the login screen.
        click(group, R.id.activity_watch_house_group_apply_btn);
        WatchSignUpActivity signUp = (WatchSignUpActivity) next(group);
        assertTrue(StandIn.show(signUp).contains("[阳光花园看房团] [已有12人报名,"));
        type(signUp, R.id.activity_watch_signup_name, "张三");
        type(signUp, R.id.activity_watch_signup_apply_num, "2");
        type(signUp, R.id.activity_watch_signup_telephone, "13800000000");
        click(signUp, R.id.activity_watch_signup_auth_code_btn);
        toastIs("验证码已发送");
        // The code request carries only the phone typed.
        assertEquals("{\"phone\":\"13800000000\"}", lastBody("/user_mobile/sms/sendHouseShowingsCode.do"));
        type(signUp, R.id.activity_watch_signup_auth_code, "1234");
        click(signUp, R.id.activity_watch_signup_apply_btn);
        toastIs("报名成功");
        String body = lastBody(APPLY);
        // The people count is sent as a string, "2", just as typed.
        assertTrue(body, body.contains("\"houseShowingsId\":5") && body.contains("\"peopleQty\":\"2\"")
                && body.contains("\"code\":\"1234\"") && body.contains("\"realName\":\"张三\""));
        assertTrue(signUp.isFinishing());
        // A successful sign-up closes both the form and the group page.
        assertTrue(group.isFinishing());
    }

    /** The form's checks, in order, each refusing without a request. */
    @Test
    public void signUpFormRefusesIncompleteEntries() throws Exception {
        WatchHouseGroupActivity group = groupViewing(true);
        click(group, R.id.activity_watch_house_group_apply_btn);
        WatchSignUpActivity signUp = (WatchSignUpActivity) next(group);
        int before = count(APPLY);
        String m = "13800000000";
        // Each row is name, count, phone, code and the expected toast. Every row is valid except
        // for one field, so each toast shows which check fired: empty, non-numeric or zero counts,
        // a number not starting 13, a 10-digit number and a blank code are all refused.
        String[][] steps = {{"", "2", m, "1", "请输入姓名"}, {"张三", "", m, "1", "请输入报名人数"},
                {"张三", "abc", m, "1", "请输入报名人数"}, {"张三", "0", m, "1", "请输入报名人数"},
                {"张三", "2", "12800000000", "1", "请输入正确手机号码"}, {"张三", "2", "1380000000", "1", "请输入正确手机号码"},
                {"张三", "2", m, " ", "请输入验证码"}};
        for (String[] s : steps) {
            type(signUp, R.id.activity_watch_signup_name, s[0]);
            type(signUp, R.id.activity_watch_signup_apply_num, s[1]);
            type(signUp, R.id.activity_watch_signup_telephone, s[2]);
            type(signUp, R.id.activity_watch_signup_auth_code, s[3]);
            click(signUp, R.id.activity_watch_signup_apply_btn);
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        // Gives any late request time to reach the log before the count is compared.
        Thread.sleep(300);
        assertEquals(before, count(APPLY));
        // The form stays open after refusals, so it can be corrected.
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void signingUpWhenSignedOutAsksToLogIn() throws Exception {
        WatchHouseGroupActivity group = groupViewing(false);
        click(group, R.id.activity_watch_house_group_apply_btn);
        // With no current user, the apply button sends the user to log in instead of opening the
        // form.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        started(group, LoginActivity.class);
    }
}
