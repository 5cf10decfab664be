/*
 * Turns a date picked in a DatePickerDialog into a Unix time in seconds and stores it in the
 * owning AppointmentFragment's visitTime field.
 */
package com.brarono.control.fragment;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.brarono.tools.AppUtil;

import java.util.Calendar;

class AppointmentDateListener implements DatePickerDialog.OnDateSetListener
{
    final AppointmentFragment fragment;

    AppointmentDateListener(AppointmentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth)
    {
        Calendar cal = Calendar.getInstance();
        // The date is read back from the picker, not from the callback arguments; only year, month
        // and day are set, so the time of day stays at the current clock time.
        cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth());
        fragment.visitTime = cal.getTimeInMillis() / 1000;
        Log.d("AppointmentFragment","time 1===" + AppUtil.formatDate(fragment.visitTime));
    }    
}
