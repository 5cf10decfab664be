/*
 * Click listener for AppointmentAdapter views whose onClick does nothing, so a click on that view
 * triggers no action.
 */
package com.brarono.control.fragment;

import android.view.View;

class AppointmentNoopClickListener implements View.OnClickListener {
    final AppointmentFragment.AppointmentAdapter adapter;

    AppointmentNoopClickListener(AppointmentFragment.AppointmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
