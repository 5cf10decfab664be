package com.brarono.view.custom.adapter;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps the last server reply of a screen in a file of the app's cache folder, so that clearing
 * the cache removes it.
 */
public class BufferCache {

    /** Replaces the file's contents with the reply, in UTF-8. A write failure is only logged. */
    public static void save(String fileName, Context context, String content) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(context.getCacheDir(), fileName));
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
