// Stand-in for Umeng update's UpdateConfig.
package com.umeng.update;

public class UpdateConfig {
    static boolean debug;

    public static void setDebug(boolean debug) {
        UpdateConfig.debug = debug;
    }
}
