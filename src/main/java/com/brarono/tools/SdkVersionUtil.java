/*
 * Reports whether the device API level is at least the given value, e.g. 21 is true on API 21 and
 * later.
 */
package com.brarono.tools;

import android.os.Build;

public class SdkVersionUtil {

	public static boolean isSdkAtLeast(int sdkVersion) {
		return Build.VERSION.SDK_INT >= sdkVersion;
	}

}
