/*
 * Dialog button handler for the appointment date picker. It turns the picked day into Unix seconds
 * on the fragment, logs it, and asks the fragment to submit it.
 */
package com.brarono.control.fragment;

import android.content.DialogInterface;
import android.util.Log;

import com.brarono.tools.AppUtil;

import java.util.Calendar;

class AppointmentDateSetListener2 implements DialogInterface.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentDateSetListener2(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are replaced, so the current hour, minute, second and
        // millisecond stay in the result.
        calendar.set(this.fragment.datePickerDialog.getDatePicker().getYear(), this.fragment.datePickerDialog.getDatePicker().getMonth(), this.fragment.datePickerDialog.getDatePicker().getDayOfMonth());
        // Integer division truncates, e.g. 1700000000123 ms becomes 1700000000 s.
        this.fragment.visitTime = calendar.getTimeInMillis() / 1000L;
        Log.d("AppointmentFragment", "time 1===" + AppUtil.formatDate(this.fragment.visitTime));
        this.fragment.submitVisitTime();
    }
}
