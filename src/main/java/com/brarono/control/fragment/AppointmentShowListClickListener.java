/*
 * Click handler that writes a marker line under the AppointmentFragment log tag and shows the
 * fragment's dialog layout with visibility 0 (View.VISIBLE).
 */
package com.brarono.control.fragment;

import android.util.Log;
import android.view.View;

class AppointmentShowListClickListener implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentShowListClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("AppointmentFragment", "-------------");
        this.fragment.dialogLayout.setVisibility(0);
    }
}
