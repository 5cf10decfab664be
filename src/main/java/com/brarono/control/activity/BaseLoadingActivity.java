/*
 * Base activity that owns two loading dialogs, reports resume and pause to MobclickAgent, and
 * frees image memory on pause. onCreate builds both dialogs, so subclasses can use
 * showLoadingDialog or showSloadingDialog only after super.onCreate has run. Each dialog's show
 * listener starts a background timer that dismisses it after timeoutMillis if the single
 * loadingShown flag, which both dialogs share, is still true.
 */
package com.brarono.control.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.brarono.view.custom.ActivityDialog;
import com.umeng.analytics.MobclickAgent;

import jofly.sdd.personal.R;

public abstract class BaseLoadingActivity extends android.support.v7.app.a_2 {
    Dialog loadingDialog;
    Dialog sloadingDialog;
    boolean loadingShown = false;
    long timeoutMillis = 30000L;         // 加载时间超过此就会消失

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogs();
        initTitleBar();
    }

    private void initTitleBar() {
        a().b();
    }

    private void initDialogs() {
        sloadingDialog = new ActivityDialog(this, R.layout.dialog_sloading, R.style.progress_sdialog);
        sloadingDialog.setContentView(R.layout.dialog_sloading);
        sloadingDialog.setOnShowListener(new SloadingShowListener(this));

        loadingDialog = new ActivityDialog(this, R.layout.dialog_loading, R.style.progress_dialog);
        loadingDialog.setContentView(R.layout.dialog_loading);
        // A transparent background and full-window size let the loading layout cover the screen,
        // pinned to the top by the gravity set below.
        loadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wmlp = loadingDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP;
        loadingDialog.getWindow().setAttributes(wmlp);
        loadingDialog.setOnShowListener(new LoadingShowListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Dropping the image memory cache on every pause keeps memory low while the activity is
        // hidden, at the cost of reloading images afterwards.
        SddApplication.getImageLoader().getImageProvider().clearMemoryCache();
        System.gc();
    }

    /**
     * Does nothing if the dialog was never built; otherwise shows or dismisses it and stores the
     * requested state in loadingShown.
     */
    public void showLoadingDialog(boolean show) {
        if (loadingDialog != null) {
            if (show) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
            loadingShown = show;
        }
    }

    public void showSloadingDialog(boolean show) {
        if (sloadingDialog != null) {
            if (show) {
                sloadingDialog.show();
            } else {
                sloadingDialog.dismiss();
            }
            // Writes the same flag as showLoadingDialog, so dismissing either dialog sets it false
            // for both timers.
            loadingShown = show;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Touches outside do not cancel the returned dialog; the caller must show and dismiss it.
     */
    public static ProgressDialog createWaitDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle("loading......");
        dialog.setMessage("等待服务器响应");
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
