package com.brarono.control.activity;

import android.view.View;

import com.brarono.tools.AppUpdater;
import com.umeng.update.UmengUpdateAgent;

/**
 * Starts an update check through UmengUpdateAgent and the app's own version request when the
 * button is clicked.
 */
class UpdateClickListener implements View.OnClickListener
{
    private final MySettingActivity activity;
    UpdateClickListener(MySettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UmengUpdateAgent.update(activity.getBaseContext());
        AppUpdater.checkLatestVersion(activity);
    }
}
