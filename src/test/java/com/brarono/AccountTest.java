/*
 * Drives the account screens through Robolectric, starting each test from the home screen's fourth
 * tab and following the intents that each click starts. open builds the next activity from the
 * started intent and stops the one it came from, and back restarts a stopped one; both rely on the
 * controllers kept in screens. Requests go to a server that StandIn starts once for the class.
 * sent reads that server's log from the offset taken before each test, so a test sees only its own
 * requests. Where a reply or a later UI change must come first, the tests wait with StandIn.until
 * instead of asserting at once.
 */
package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.brarono.control.UserSession;
import com.brarono.control.activity.AccountaActivity;
import com.brarono.control.activity.HomeActivity;
import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.MySettingActivity;
import com.brarono.control.activity.MyWalletActivity;
import com.brarono.control.activity.NameAndSexActivity;
import com.brarono.control.activity.PassWordActivity;
import com.brarono.control.activity.PersonalInformationActivity;
import com.brarono.control.activity.RegisterActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.control.activity.ToolsChildActivity;
import com.brarono.control.activity.WebViewActivity;
import com.brarono.model.entity.UserEntity;
import com.brarono.tools.MD5Util;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The account's jobs from the app's start: log in, ask for a code, register, reset, edit the profile, log out. */
@RunWith(AppTestRunner.class)
public class AccountTest {
    /**
     * Maps each opened activity to its controller, so open can stop the screen it leaves and back
     * can restart it.
     */
    final Map<Activity, ActivityController<?>> screens = new HashMap<>();
    /**
     * Set by myTab; the home screen that tests go back to and inspect.
     */
    HomeActivity home;
    /** The intent of the screen opened last. */
    Intent started;
    /** Where the stand-in server's log stood when this test began. */
    int mark;

    @BeforeClass
    public static void server() throws Exception {
        // Started once for all tests in the class; each test only moves its log mark.
        StandIn.server();
    }

    @Before
    public void noUser() {
        // Every test starts logged out, whatever the previous one left behind.
        SddApplication.clearCurrentUser();
        // The log length now; sent() returns only the bytes written after this offset.
        mark = (int) StandIn.LOG.length();
    }

    // ---- jobs

    @Test
    public void loginWithRightPasswordShowsUserOnMyTab() throws Exception {
        LoginActivity login = open(myTabUserName(), LoginActivity.class);
        type(login, R.id.activity_login_login_user_name, "13800138000");
        type(login, R.id.activity_login_login_user_password, "secret1");
        login.findViewById(R.id.acl_login_login).performClick();
        StandIn.until(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The server gets the MD5 of the password, matched as a field of the JSON body.
        assertTrue(sent().contains("\"password\":\"" + MD5Util.md5("secret1") + "\""));
        assertEquals(1001, SddApplication.getCurrentUser().getUserId());
        // The session's user name is waited for, while the user id above is read at once.
        StandIn.until(() -> "1001".equals(UserSession.getInstance().getUserName()));
        assertTrue(SddApplication.getCookies().startsWith("{\"cookies\""));
        // Resuming the home screen lets its tab show the logged-in user's name.
        back(home);
        assertTrue(StandIn.show(home).contains("[张伟]"));
        open(click(home, "张伟"), PersonalInformationActivity.class);
    }

    @Test
    public void loginWithEmptyOrMalformedPhoneSendsNothing() throws Exception {
        LoginActivity login = open(myTabUserName(), LoginActivity.class);
        // Empty, ten digits, a leading 2, twelve digits, and a trailing letter: each must get the
        // same toast.
        for (String phone : new String[] {"", "1380013800", "23800138000", "138001380001", "1380013800a"}) {
            type(login, R.id.activity_login_login_user_name, phone);
            type(login, R.id.activity_login_login_user_password, "secret1");
            login.findViewById(R.id.acl_login_login).performClick();
            // The phone is the assertion message, so a failure names the input that got through.
            assertEquals(phone, "请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        // With the leading space, the path matches only where it follows the method in a request
        // line, as in the lines asserted elsewhere.
        assertFalse(sent().contains(" /user_mobile/user/login.do"));
    }

    @Test
    public void askForCodeShowsCountdown() throws Exception {
        LoginActivity login = open(myTabUserName(), LoginActivity.class);
        click(login, "忘记密码");
        assertTrue(StandIn.show(login).contains("[找回密码]"));
        type(login, R.id.activity_login_forget_telephone, "13800138000");
        TextView code = click(login, "获取验证码");
        // Waits until the code button shows the countdown with 59 seconds left.
        StandIn.until(() -> "(59)重新发送".equals(code.getText().toString()));
        assertFalse(code.isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().contains("/sms/sendResetPasswordCode.do {\"phone\":\"13800138000\"}"));
        // Shortens the countdown still running as the test ends;
        // countdownsEndWithTheCodeButtonBack shows that lowering this field ends it.
        ReflectionHelpers.setField(login, "countdownSeconds", 0);
    }

    @Test
    public void registerThroughThreeSteps() throws Exception {
        LoginActivity login = open(myTabUserName(), LoginActivity.class);
        RegisterActivity register = open(click(login, "注册"), RegisterActivity.class);
        // Kept because registration's result is later handed back to the login screen together
        // with this intent.
        Intent asked = started;
        type(register, R.id.register_1_phone, "13900139000");
        TextView code = click(register, "获取验证码");
        StandIn.until(() -> !code.isEnabled());
        type(register, R.id.register_1_code, "1234");
        click(register, "下一步");
        // The second step marker being selected shows that step one accepted the phone and code.
        assertTrue(register.findViewById(R.id.release_process_2).isSelected());

        type(register, R.id.register_2_name, "李娜");
        type(register, R.id.register_2_brand, "娜美家居");
        register.findViewById(R.id.register_2_inductry).performClick();
        // The industry choices appear only after a wait, so the test waits until they can be
        // found.
        StandIn.until(() -> StandIn.find(register.getWindow().getDecorView(), "零售") != null);
        click(register, "零售");
        // A category and then an entry under it; this entry is sent as industryCategoryId 12
        // below.
        click(register, "服装");
        assertTrue(StandIn.show(register).contains("[服装]"));
        type(register, R.id.register_2_emil, "lina@mail.example");
        click(register, "下一步");
        assertTrue(register.findViewById(R.id.release_process_3).isSelected());
        WebViewActivity agreement = open(click(register, "《用户协议》"), WebViewActivity.class);
        // The agreement is a bundled asset, checked both as the URL the WebView loaded and by its
        // content.
        assertEquals("file:///android_asset/sdd_coupon_protocol.html",
                shadowOf((WebView) agreement.findViewById(R.id.web_webView)).getLastLoadedUrl());
        try (InputStream page = agreement.getAssets().open("sdd_coupon_protocol.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>用户协议</h3>"));
        }
        // Coming back from the agreement resumes registration at step three.
        back(register);

        type(register, R.id.register_3_edit_area, "abc123");
        register.findViewById(R.id.register_3_commite_btn).performClick();
        StandIn.until(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        String sent = sent();
        for (String field : new String[] {"\"userName\":\"13900139000\"", "\"code\":\"1234\"", "\"realName\":\"李娜\"",
                "\"brand\":\"娜美家居\"", "\"industryCategoryId\":12", "\"email\":\"lina@mail.example\""}) {
            assertTrue(field, sent.contains(field));
        }
        assertEquals(1002, SddApplication.getCurrentUser().getUserId());
        ShadowActivity done = shadowOf(register);
        // Registration's result is fed back to the login screen, which then finishes too.
        shadowOf(login).receiveResult(asked, done.getResultCode(), done.getResultIntent());
        assertTrue(login.isFinishing());
        back(home);
        assertTrue(StandIn.show(home).contains("[李娜]"));
        // The countdown here lives in the step-one fragment, so the field is set there.
        ReflectionHelpers.setField(register.getSupportFragmentManager().findFragmentById(R.id.apr_release_1), "countdownSeconds", 0);
    }

    @Test
    public void resetPassword() throws Exception {
        LoginActivity login = open(myTabUserName(), LoginActivity.class);
        click(login, "忘记密码");
        type(login, R.id.activity_login_forget_telephone, "13800138000");
        TextView code = click(login, "获取验证码");
        StandIn.until(() -> !code.isEnabled());
        // Ends the countdown before the form is submitted.
        ReflectionHelpers.setField(login, "countdownSeconds", 0);
        type(login, R.id.activity_login_forget_code, "5678");
        type(login, R.id.activity_login_forget_new_password, "newpass1");
        click(login, "提交");
        StandIn.until(login::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The new password is hashed the same way as at login.
        assertTrue(sent().contains("\"newPassword\":\"" + MD5Util.md5("newpass1") + "\""));
    }

    @Test
    public void changeNameSexAndIndustry() throws Exception {
        loggedIn();
        PersonalInformationActivity profile = open(myTabUserName(), PersonalInformationActivity.class);
        NameAndSexActivity name = open(click(profile, "真实姓名"), NameAndSexActivity.class);
        // The spaces around the name are trimmed before sending, as the body asserted below shows.
        type(name, R.id.activity_name_and_sex_name, " 张大伟 ");
        click(name, "保存");
        StandIn.until(name::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().contains("modify_real_name.do {\"realName\":\"张大伟\"}"));
        back(profile);
        assertTrue(StandIn.show(profile).contains("[张大伟]"));

        click(profile, "性别");
        click(profile, "女");
        // Choosing 女 sends and stores gender 0.
        StandIn.until(() -> SddApplication.getCurrentUser().getGender() == 0);
        assertTrue(sent().contains("modify_gender.do {\"gender\":0}"));
        assertEquals("女", ((TextView) profile.findViewById(R.id.activity_personal_information_sex)).getText());

        click(profile, "行业");
        StandIn.until(() -> StandIn.find(profile.getWindow().getDecorView(), "零售") != null);
        click(profile, "零售");
        click(profile, "珠宝");
        StandIn.until(() -> "珠宝".equals(SddApplication.getCurrentUser().getIndustryName()));
        // 珠宝 under 零售 is sent as id 13, and the gender set above is still 0 afterwards.
        assertTrue(sent().contains("modify_industry_category_id.do {\"industryCategoryId\":13}"));
        assertEquals(0, SddApplication.getCurrentUser().getGender());
        assertTrue(StandIn.show(profile).contains("[行业] [珠宝]"));
    }

    @Test
    public void uploadAvatarSendsMultipart() throws Exception {
        loggedIn();
        PersonalInformationActivity profile = open(myTabUserName(), PersonalInformationActivity.class);
        click(profile, "头像");
        click(profile, "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The pick result must lead to a crop request, whose result carries the cropped bitmap as
        // the data extra.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // Waits until the stored icon path is the uploaded file's.
        StandIn.until(() -> SddApplication.getCurrentUser().getIcon().endsWith("1001_2.jpg"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String sent = sent();
        assertTrue(sent.contains("POST /user_mobile/upload/icon.do"));
        // The upload is a multipart POST with the picture in a part named icon.
        assertTrue(sent.contains("Content-Disposition: form-data; name=\"icon\"; filename=\"head.jpg\""));
    }

    @Test
    public void openSettingsAndLogOut() throws Exception {
        loggedIn();
        PersonalInformationActivity profile = open(myTabUserName(), PersonalInformationActivity.class);
        MySettingActivity settings = open(click(profile, "设置"), MySettingActivity.class);
        click(settings, "清除缓存");
        // Read without waiting: the toast is already shown when the click returns.
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        ToolsChildActivity about = open(click(settings, "关于我们"), ToolsChildActivity.class);
        assertTrue(StandIn.show(about).contains("[关于我们]"));
        click(about, "返回");
        assertTrue(about.isFinishing());
        back(settings);
        click(settings, "返回");
        assertTrue(settings.isFinishing());
        back(profile);
        click(profile, "退出登录");
        assertTrue(profile.isFinishing());
        assertNull(SddApplication.getCurrentUser());
        // Logging out clears both the current user and the cookies.
        assertEquals("", SddApplication.getCookies());
        back(home);
        assertTrue(StandIn.show(home).contains("[登录/注册]"));
    }

    @Test
    public void changePasswordLogsOutToLogin() throws Exception {
        loggedIn();
        PersonalInformationActivity profile = open(myTabUserName(), PersonalInformationActivity.class);
        PassWordActivity change = open(click(profile, "修改密码"), PassWordActivity.class);
        type(change, R.id.activity_password_old_password, "secret1");
        type(change, R.id.activity_password_new_password, "secret2");
        click(change, "确定");
        StandIn.until(change::isFinishing);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().contains("\"newPassword\":\"" + MD5Util.md5("secret2") + "\""));
        assertNull(SddApplication.getCurrentUser());
        assertEquals("", SddApplication.getCookies());
        // The next activity started from the password screen must be the login screen.
        open(change.findViewById(R.id.activity_password_sure), LoginActivity.class);
    }

    @Test
    public void walletShowsAccountRecords() throws Exception {
        MyWalletActivity wallet = open(click(myTab(), "我的钱包"), MyWalletActivity.class);
        AccountaActivity records = open(click(wallet, "收支明细"), AccountaActivity.class);
        // With no records, the list shows its empty text.
        assertTrue(StandIn.show(records).contains("[暂无收支记录]"));
        click(records, "返回");
        assertTrue(records.isFinishing());
    }

    // ---- rules the jobs rest on

    @Test
    public void registerStepsRefuseBadPhoneCodeNameEmailAndPassword() throws Exception {
        RegisterActivity register = open(click(open(myTabUserName(), LoginActivity.class), "注册"), RegisterActivity.class);
        // Ten digits: refused before any code request is sent.
        type(register, R.id.register_1_phone, "1390013900");
        click(register, "获取验证码");
        assertEquals("请填写正确电话号码", ShadowToast.getTextOfLatestToast());
        assertFalse(sent().contains(" /user_mobile/sms/sendVerificationCode.do"));
        TextView next = click(register, "下一步");
        assertEquals("请输入正确电话号码", ShadowToast.getTextOfLatestToast());
        // Spaces around the phone are accepted; the step-one summary at the end shows them kept in
        // the field.
        type(register, R.id.register_1_phone, " 13900139000 ");
        type(register, R.id.register_1_code, "123");
        // The next button's text is not white (-1) while the code is too short, and turns white
        // once phone and code are both valid.
        assertFalse(next.getCurrentTextColor() == -1);
        click(register, "下一步");
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.release_process_1).isSelected());
        type(register, R.id.register_1_code, "1234");
        assertEquals(-1, next.getCurrentTextColor());
        click(register, "下一步");

        // Step two with no name typed.
        click(register, "下一步");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_2_name, "李娜");
        type(register, R.id.register_2_emil, "lina@mail");
        click(register, "下一步");
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.release_process_2).isSelected());
        type(register, R.id.register_2_emil, "lina@mail.example");
        click(register, "下一步");
        TextView submit = register.findViewById(R.id.register_3_commite_btn);
        // Five characters once the spaces are trimmed do not count as a password.
        type(register, R.id.register_3_edit_area, " abc12 ");
        submit.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_3_edit_area, "abc123");
        // Clicking this unticks the agreement; the earlier registration went through without
        // touching it.
        click(register, "我已阅读并同意");
        submit.performClick();
        assertEquals("您尚未同意示例平台协议", ShadowToast.getTextOfLatestToast());
        assertFalse(sent().contains(" /user_mobile/user/register.do"));
        // Going back to step one keeps what was typed there.
        click(register, "1.验证手机");
        assertTrue(StandIn.show(register).contains("[ 13900139000 ] [获取验证码] [1234] [下一步]"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginAndResetRefuseShortPasswords() throws Exception {
        LoginActivity login = open(myTabUserName(), LoginActivity.class);
        type(login, R.id.activity_login_login_user_name, "13800138000");
        // Empty, five characters, and five with spaces around them: the spaces do not count toward
        // the six.
        for (String password : new String[] {"", "12345", " 12345 "}) {
            type(login, R.id.activity_login_login_user_password, password);
            login.findViewById(R.id.acl_login_login).performClick();
            assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(sent().contains(" /user_mobile/user/login.do"));

        click(login, "忘记密码");
        type(login, R.id.activity_login_forget_code, "5678");
        type(login, R.id.activity_login_forget_new_password, " 12345 ");
        click(login, "提交");
        assertEquals("密码至少设置六位", ShadowToast.getTextOfLatestToast());
        assertFalse(sent().contains(" /user_mobile/user/resetPassword.do"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void countdownsEndWithTheCodeButtonBack() throws Exception {
        LoginActivity login = open(myTabUserName(), LoginActivity.class);
        click(login, "忘记密码");
        type(login, R.id.activity_login_forget_telephone, "13800138000");
        TextView forget = click(login, "获取验证码");
        StandIn.until(() -> "(59)重新发送".equals(forget.getText().toString()));
        // Setting the field to 1 lets the countdown finish almost at once; the button then shows
        // its first text again and is enabled.
        ReflectionHelpers.setField(login, "countdownSeconds", 1);
        StandIn.until(() -> "获取验证码".equals(forget.getText().toString()));
        assertTrue(forget.isEnabled());

        // Leaves the reset form, so the same login screen offers registration next.
        click(login, "返回");
        RegisterActivity register = open(click(login, "注册"), RegisterActivity.class);
        type(register, R.id.register_1_phone, "13900139000");
        TextView code = click(register, "获取验证码");
        StandIn.until(() -> "(59)重新发送".equals(code.getText().toString()));
        assertFalse(code.isEnabled());
        Object stepOne = register.getSupportFragmentManager().findFragmentById(R.id.apr_release_1);
        ReflectionHelpers.setField(stepOne, "countdownSeconds", 1);
        StandIn.until(() -> "获取验证码".equals(code.getText().toString()));
        assertTrue(code.isEnabled());
    }

    // ---- helpers: the home screen's "my" tab, screens opened from it, typing and clicking

    /** The user of the stand-in server's login reply, as logged in. */
    static void loggedIn() throws Exception {
        // Reads the file the server answers login with and keeps only its data object as the
        // current user.
        String reply = new String(Files.readAllBytes(Paths.get("stubs/server/data/user_mobile/user/login.do.json")), "UTF-8");
        SddApplication.setCurrentUser(new Gson().fromJson(
                JsonParser.parseString(reply).getAsJsonObject().get("data"), UserEntity.class));
    }

    /** The user name entry on the home screen's "my" tab, clicked. */
    View myTabUserName() {
        View name = myTab().findViewById(R.id.fragment_my_user_name);
        name.performClick();
        return name;
    }

    /** The home screen, on its "my" tab. */
    HomeActivity myTab() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        screens.put(home, controller);
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        return home;
    }

    /** The screen that the clicked view's activity starts, opened as the app would (the first one stopping). */
    <T extends Activity> T open(View clicked, Class<T> screen) throws InterruptedException {
        Activity from = activityOf(clicked);
        // Whatever the clicked screen started last must be of the expected class.
        Intent next = StandIn.nextStarted(from);
        started = next;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen being left is paused and stopped, as it would be when another screen covers
        // it.
        screens.get(from).pause().stop();
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        screens.put(controller.get(), controller);
        StandIn.show(controller.get());
        return controller.get();
    }

    /** Back on a screen once the ones it opened have closed. */
    void back(Activity screen) {
        // Restart and then resume bring the stopped screen back to the front.
        screens.get(screen).restart().resume();
    }

    static Activity activityOf(View view) {
        Context context = view.getContext();
        // A view's context can be a ContextWrapper around the activity, so the loop unwraps until
        // it reaches the activity.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The requests that the stand-in server has had since this test began. */
    String sent() throws Exception {
        byte[] log = Files.readAllBytes(StandIn.LOG.toPath());
        // Decodes only the bytes written after mark.
        return new String(log, mark, log.length - mark, StandardCharsets.UTF_8);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the visible text, as a finger would: the click goes to it or the row holding it. */
    static TextView click(Activity screen, String text) {
        // Runs pending main-thread work first, so views added after the last action can be found.
        shadowOf(Looper.getMainLooper()).idle();
        View view = StandIn.find(screen.getWindow().getDecorView(), text);
        assertTrue("no [" + text + "] on " + StandIn.show(screen), view != null);
        View target = view;
        // Climbs to the nearest clickable parent, such as a row that holds the label.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Returns the found view, not the parent that was clicked; the found view must be a
        // TextView.
        return (TextView) view;
    }
}
