/*
 * Checks two model classes against the Robolectric application: AppSettings reading the sound
 * preferences and keeping the login name, and the RegionCache singleton parsing the server's
 * region reply and storing the chosen city.
 */
package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.brarono.control.activity.SddApplication;
import com.brarono.model.AppSettings;
import com.brarono.model.data.RegionCache;
import com.brarono.model.entity.Region;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The model's rules: the settings over the sound preferences, and the region cache over the server's reply. */
@RunWith(AppTestRunner.class)
public class ModelTest {

    @Test
    public void settingsReadTheSoundPreferencesOnAndKeepTheLogin() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the AppSettings built next already sees the speaker
        // switched off.
        context.getSharedPreferences("sound_prefs", Context.MODE_PRIVATE).edit().putBoolean("speaker", false).commit();
        AppSettings settings = new AppSettings(context);
        assertFalse(settings.isSpeakerOn());
        // Play tone was never written, so it reads as on by default.
        assertTrue(settings.isPlayToneOn());
        assertTrue(settings.setUsername("u100"));
        // A fresh instance reads the name back, so setUsername stored it rather than only keeping
        // it in memory.
        assertEquals("u100", new AppSettings(context).getUsername());
        assertTrue(settings.getDisabledIds().isEmpty());
    }

    @Test
    public void regionCacheParsesTheReplyAndKeepsTheChosenCity() {
        Context context = RuntimeEnvironment.getApplication();
        RegionCache cache = RegionCache.getInstance();
        cache.loadRegions("{\"status\":1,\"data\":[{\"regionId\":1,\"regionName\":\"广东\","
                + "\"cities\":[{\"regionId\":11,\"regionName\":\"广州\"}]}]}");
        List<Region> provinces = cache.getRegions();
        assertEquals("广东", provinces.get(0).getText());
        assertEquals(11, provinces.get(0).getCities().get(0).getId());
        // parseRegions only returns a list; the cached provinces stay the very same object
        // afterwards.
        assertEquals(0, cache.parseRegions("{\"status\":1,\"data\":[]}").size());
        assertSame(provinces, cache.getRegions());

        cache.saveCity(context, "{\"regionId\":11,\"regionName\":\"广州\"}");
        // saveCity both sets the application's current region and stores it, so loadCity reads it
        // back.
        assertEquals("广州", SddApplication.getRegion().getRegionName());
        assertEquals("广州", cache.loadCity(context).getRegionName());
    }
}
