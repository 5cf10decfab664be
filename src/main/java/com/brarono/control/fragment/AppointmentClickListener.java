/*
 * Click handler for the appointment fragment that hides its dialog layout and then shows a fixed
 * short toast message.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.Toast;

class AppointmentClickListener implements View.OnClickListener {
    private final AppointmentFragment fragment;

    AppointmentClickListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialogLayout.setVisibility(View.GONE);
        // The toast takes the fragment's host activity as its context.
        Toast.makeText(this.fragment.getActivity(), "施工中......", Toast.LENGTH_SHORT).show();
    }

}
