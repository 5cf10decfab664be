/*
 * When the dialog it is set on is cancelled, dismisses the activity's progress dialog if it is
 * still showing, logs the cancel and finishes the map activity.
 */
package com.brarono.control.activity;

import android.content.DialogInterface;
import android.util.Log;

class LocationCancelListener implements DialogInterface.OnCancelListener {
    final BaiduMapActivity activity;

    LocationCancelListener(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        Log.d("map", "cancel retrieve location");
        activity.finish();
    }

}
