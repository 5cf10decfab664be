package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TabWidget;

import com.brarono.control.activity.GuidePageActivity;
import com.brarono.control.activity.HomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jofly.sdd.personal.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The app's start: the launcher, its timer, the home screen with its four tabs. Also the README's start command. */
@RunWith(AppTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the server only once per JVM. Any later call returns at once, so every test class
        // shares one server and one request log.
        StandIn.server();
    }

    @Test
    public void launcherOpensHomeWithFourTabs() throws Exception {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        StandIn.show(guide);
        // Idles the main looper until the launcher has started its next screen. The launcher's
        // timer posts that start, so a check made at once would find nothing.
        Intent next = StandIn.nextStarted(guide);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(StandIn.requested("/user_mobile/appAd/getLast.do"));

        // HomeActivity is built from the launcher's own intent, so it gets whatever extras the
        // launcher put there.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TabWidget tabs = (TabWidget) home.findViewById(R.id.activity_main_tab);
        assertEquals(4, tabs.getTabCount());
        // The user details are fetched off the main thread, so this waits for that request to be
        // logged before any tab is switched.
        StandIn.until(() -> StandIn.requested("/user_mobile/user/detail.do"));
        Fragment my = home.getSupportFragmentManager().findFragmentById(R.id.activity_main_my);
        tabs.getChildAt(3).performClick();
        assertTrue(StandIn.show(home).contains("[登录/注册]"));
        assertTrue(my.isVisible());
        tabs.getChildAt(2).performClick();
        StandIn.show(home);
        assertFalse(my.isVisible());
        tabs.getChildAt(1).performClick();
        StandIn.until(() -> StandIn.requested("/user_mobile/houseAppointmentVisit/myAppointmentVisit.do"));
        StandIn.show(home);
        tabs.getChildAt(0).performClick();
        assertTrue(StandIn.show(home).contains("[阳光花园]"));
        // The home page keeps the banners' reply in the cache folder.
        assertTrue(new String(Files.readAllBytes(new File(home.getCacheDir(), "banner.buffer").toPath()),
                StandardCharsets.UTF_8).contains("banner1.jpg"));

        // back once only tells how to leave; again within the two seconds, it leaves
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed, returning true, and only shows a toast. The activity
        // finishes only on a second press.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序...", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
