/*
 * Click handler that hides AppointmentFragment's dialog layout and then opens RentActivity. Hiding
 * first means the overlay is not left showing when the user comes back.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.RentActivity;

class AppointmentRentHideListener implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentRentHideListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialogLayout.setVisibility(8);
        Intent intent = new Intent(this.fragment.getActivity(), RentActivity.class);
        this.fragment.startActivity(intent);
    }
}
