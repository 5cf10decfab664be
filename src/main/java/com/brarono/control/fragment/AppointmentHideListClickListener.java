/*
 * Click handler that hides AppointmentFragment's dialog layout with visibility 8 (View.GONE),
 * which also removes it from layout.
 */
package com.brarono.control.fragment;

import android.view.View;

class AppointmentHideListClickListener implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentHideListClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialogLayout.setVisibility(8);
    }
}
