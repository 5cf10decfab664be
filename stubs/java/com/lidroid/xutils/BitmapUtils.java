// Stand-in for xUtils' BitmapUtils: keeps the default images and bitmap config it is given; a(id)
// sets the image shown while loading and b(id) the one shown when loading fails.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapUtils {
    private int loadingImage;
    private int loadFailedImage;
    private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

    public BitmapUtils(Context context) {
    }

    public BitmapUtils a(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils b(int resId) {
        loadFailedImage = resId;
        return this;
    }

    public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
        return this;
    }
}
