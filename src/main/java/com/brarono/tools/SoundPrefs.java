package com.brarono.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat's sound settings, kept in the shared preferences file "sound_prefs". A setting never
 * saved is on.
 */
public class SoundPrefs {

    private static SoundPrefs instance;
    private final SharedPreferences prefs;

    private SoundPrefs(Context context) {
        prefs = context.getSharedPreferences("sound_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SoundPrefs(context.getApplicationContext());
        }
    }

    /** Null until init has run. */
    public static SoundPrefs getInstance() {
        return instance;
    }

    /** Whether new messages notify at all, by tone or vibration. */
    public boolean isVibrateAndPlayToneOn() {
        return prefs.getBoolean("notification", true);
    }

    public boolean isPlayToneOn() {
        return prefs.getBoolean("sound", true);
    }

    public boolean isVibrateOn() {
        return prefs.getBoolean("vibrate", true);
    }

    /** Whether voice messages play through the loudspeaker rather than the earpiece. */
    public boolean isSpeakerOn() {
        return prefs.getBoolean("speaker", true);
    }
}
