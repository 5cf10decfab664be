/*
 * Update check callback for UmengUpdateAgent: on status 0 it logs each field of the update
 * response, appends the installed app version name to the version text, and shows the update
 * dialog with the application context. Any other status is ignored.
 */
package com.brarono.control.activity;

import android.util.Log;

import com.brarono.tools.AppUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UmengUpdateHandler implements UmengUpdateListener {
    final SddApplication application;

    UmengUpdateHandler(SddApplication application) {
        this.application = application;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // has update
                // These reads rely on updateInfo being non-null whenever status is 0.
                Log.d("SddApplication", "updateInfo new_md5====" + updateInfo.new_md5);
                Log.d("SddApplication", "updateInfo origin====" + updateInfo.origin);
                Log.d("SddApplication", "updateInfo patch_md5====" + updateInfo.patch_md5);
                Log.d("SddApplication", "updateInfo path====" + updateInfo.path);
                Log.d("SddApplication", "updateInfo proto_ver====" + updateInfo.proto_ver);
                Log.d("SddApplication", "updateInfo size====" + updateInfo.size);
                Log.d("SddApplication", "updateInfo target_size====" + updateInfo.target_size);
                Log.d("SddApplication", "updateInfo updateLog====" + updateInfo.updateLog);
                Log.d("SddApplication", "updateInfo version====" + updateInfo.version);
                // The dialog shows version, so appending here puts the new version on one line and
                // the current-version label with the installed version name on the next.
                updateInfo.version += "\n当前版本:" + AppUtil.getAppVersionName(SddApplication.appContext);
                UmengUpdateAgent.showUpdateDialog(SddApplication.appContext, updateInfo);
                break;
            default:
                break;
        }
    }
}
