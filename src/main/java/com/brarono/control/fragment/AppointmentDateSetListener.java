/*
 * Shows the date picked in the dialog on ShopAppointmentThree's time label as year-month-day,
 * adding one to the zero-based month. It also stores that date in owner.appointmentTime as Unix
 * seconds.
 */
package com.brarono.control.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import jofly.sdd.personal.R;

class AppointmentDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final ShopAppointmentThree owner;

    AppointmentDateSetListener(ShopAppointmentThree owner2) {
        owner = owner2;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        ((TextView) owner.getActivity().findViewById(R.id.shop_appointment_3_tv_time))
                .setText((view.getYear()) + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());

        // The Calendar starts at the current moment and set changes only the date, so the stored
        // seconds keep today's time of day.
        Calendar date = Calendar.getInstance();
        date.set(view.getYear(), view.getMonth(), view.getDayOfMonth());
        owner.appointmentTime = date.getTimeInMillis() / 1000;
    }

}
