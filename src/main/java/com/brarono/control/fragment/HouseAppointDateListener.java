/*
 * Receives the date picked for a house viewing, writes it as year-month-day into the chosen-time
 * text and stores it as Unix seconds both on the fragment and on its host activity.
 */
package com.brarono.control.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import jofly.sdd.personal.R;

class HouseAppointDateListener implements DatePickerDialog.OnDateSetListener {
	HouseAppointDateListener(HouseAppointTimeF2 fragment){
		this.fragment = fragment;
	}
	final HouseAppointTimeF2 fragment;

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		TextView choseText = (TextView) fragment.getActivity().findViewById(
				R.id.fhptf2_time_chose);
		// DatePicker months start at 0, so 1 is added for display: index 0 shows as 1.
		choseText.setText(view.getYear() + "-" + (view.getMonth() + 1) + "-"
				+ view.getDayOfMonth());
		Calendar cal = Calendar.getInstance();
		// Only the date fields are set, so the hour, minutes and seconds stay those of the current
		// moment.
		cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth());
		fragment.appointmentVisitTime = cal.getTimeInMillis() / 1000;
		fragment.activity.setVisitTime(fragment.appointmentVisitTime );
	}
	 
}
