package com.brarono.tools;

import android.os.Environment;

public class StorageUtil {

    /** Whether external storage is mounted and writable. */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
