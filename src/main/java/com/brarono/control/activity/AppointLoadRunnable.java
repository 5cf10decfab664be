/*
 * Finishes loading the appointment screen. When the activity's appointment field is set, it builds
 * the title bar. Otherwise it shows a long error toast and closes the activity.
 */
package com.brarono.control.activity;

import android.widget.Toast;

class AppointLoadRunnable implements Runnable {
    final HouseAppointShowActivity activity;

    AppointLoadRunnable(HouseAppointShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.appointment != null) {
            activity.initTitleBar();
        } else {
            Toast.makeText(
                    activity
                            .getBaseContext(),
                    "数据出错，可能是网络请求失败或者服务器挂了，请稍后重试",
                    Toast.LENGTH_LONG)
                    .show();
            activity.finish();
        }
    }
}
