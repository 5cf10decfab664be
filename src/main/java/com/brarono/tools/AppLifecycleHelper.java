package com.brarono.tools;

import android.content.Context;

import com.brarono.control.activity.SddApplication;
import com.brarono.model.request.TaskQueue;

import java.io.File;

/**
 * Clean-up when the application ends.
 */
public class AppLifecycleHelper {

    /** Drops the pictures the image loader holds in memory. */
    public static void releaseResources(Context context) {
        if (SddApplication.getImageLoader() != null) {
            SddApplication.getImageLoader().getImageProvider().clearMemoryCache();
        }
    }

    /** Deletes the files in the app's cache folder, such as the saved server replies. */
    public static void clearCaches(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /** Stops the request queue's worker thread and drops the requests still waiting. */
    public static void stopServices(Context context) {
        TaskQueue.getInstance().stop();
    }
}
