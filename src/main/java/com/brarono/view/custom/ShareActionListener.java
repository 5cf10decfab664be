package com.brarono.view.custom;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Tells the user how a direct Weibo share from a ShareDialog ended. The platform reports on its
 * own thread, so the toast is posted to the main thread.
 */
class ShareActionListener implements PlatformActionListener {

    final ShareDialog dialog;

    ShareActionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        show("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        show("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        show("分享已取消");
    }

    private void show(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(dialog.context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
