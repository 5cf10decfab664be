// Stand-in for the Xiaomi push SDK's MiPushClient. There is no push service behind it: registering
// does nothing (it is only logged) and there is never a reg id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush " + appId + ": no push service, nothing registered");
    }

    public static String getRegId(Context context) {
        return null;
    }

    public static void setLocalNotificationType(Context context, int notifyType) {
    }
}
