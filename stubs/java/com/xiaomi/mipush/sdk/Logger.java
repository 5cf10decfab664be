// Stand-in for the Xiaomi push SDK's Logger: the app's logger that the push client writes to.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.a.a.c.a_2;

public class Logger {
    private static a_2 logger;

    public static void setLogger(Context context, a_2 newLogger) {
        logger = newLogger;
    }

    static void log(String message) {
        if (logger != null) {
            logger.a(message);
        }
    }
}
