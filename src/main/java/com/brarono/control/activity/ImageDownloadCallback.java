/*
 * Download callback for the big-picture screen. Progress, success and error are each passed to the
 * UI thread, where the dialog shows a percentage and is then dismissed. On success the saved file
 * is decoded twice, first for its bounds only and then at a power-of-two sample size. The bitmap
 * is then shown and cached under its local path.
 */
package com.brarono.control.activity;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.easemob.cloud.CloudOperationCallback;
import com.brarono.tools.ImageCache;

import java.io.File;

import jofly.sdd.personal.R;

/**
 * Hears the big picture's download (on the download thread) and shows the outcome on the UI
 * thread: the saved picture scaled to the screen, or the default image with the partial file
 * removed.
 */
class ImageDownloadCallback implements CloudOperationCallback {
    final ShowBigImage activity;

    ImageDownloadCallback(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // This bounds-only pass fills outWidth and outHeight without decoding any pixels.
                BitmapFactory.decodeFile(activity.localPath, options);
                // Halve while the picture stays at least as big as the screen on both sides.
                int sampleSize = 1;
                // Example on a 1080x1920 screen: for a 4320x7680 picture, 2160>=1080 and
                // 3840>=1920 give 2, then 1080>=1080 and 1920>=1920 give 4, then 540<1080 stops,
                // so the result is 1080x1920. A 4000x3000 picture stays at 1 because 1500<1920.
                while (options.outWidth / (sampleSize * 2) >= metrics.widthPixels
                        && options.outHeight / (sampleSize * 2) >= metrics.heightPixels) {
                    sampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                activity.bitmap = BitmapFactory.decodeFile(activity.localPath, options);
                // A file that cannot be decoded falls back to the default image and is not cached.
                if (activity.bitmap == null) {
                    activity.photoView.setImageResource(activity.defaultImageRes);
                } else {
                    activity.photoView.setImageBitmap(activity.bitmap);
                    ImageCache.getInstance().putBitmap(activity.localPath, activity.bitmap);
                    activity.imageChanged = true;
                }
                activity.dialog.dismiss();
            }
        });
    }

    @Override
    public void onError(String error) {
        // Runs on the download thread. The partly written file is deleted before the UI is
        // updated.
        File file = new File(activity.localPath);
        if (file.isFile()) {
            file.delete();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dialog.dismiss();
                activity.photoView.setImageResource(activity.defaultImageRes);
            }
        });
    }

    @Override
    public void onProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the resource text followed by the number and a percent sign, e.g. the text
                // plus 42%.
                activity.dialog.setMessage(activity.getResources().getString(R.string.Download_the_pictures) + progress + "%");
            }
        });
    }
}
