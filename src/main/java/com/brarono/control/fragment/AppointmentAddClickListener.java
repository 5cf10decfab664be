/*
 * Handles the add-appointment button of AppointmentFragment. With no signed-in user it opens
 * LoginActivity; otherwise it shows the fragment's dialog layout.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.LoginActivity;
import com.brarono.control.activity.SddApplication;

class AppointmentAddClickListener implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentAddClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (SddApplication.getCurrentUser() == null) {
            Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
            this.fragment.startActivity(intent);
            // Set only on the login path, after the login screen is started, to mark the fragment
            // as having sent the user to log in.
            this.fragment.requesting = true;
        } else {
            this.fragment.dialogLayout.setVisibility(0);
        }

    }
}
