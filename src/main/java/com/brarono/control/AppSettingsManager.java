package com.brarono.control;

import com.brarono.model.AppSettings;

/**
 * Holds the app's chat settings, read through the application's context.
 */
public class AppSettingsManager {

    private static final AppSettingsManager instance = new AppSettingsManager();
    private AppSettings settings;

    public static AppSettingsManager getInstance() {
        return instance;
    }

    /** Made on first use, from the running application. */
    public synchronized AppSettings getSettings() {
        if (settings == null) {
            settings = new AppSettings(UserSession.getInstance());
        }
        return settings;
    }
}
