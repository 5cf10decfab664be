/*
 * Opens the my-appointments screen and then finishes the hosting activity, so going back does not
 * return to the appointment flow.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.MyAppointmentActivity;

class HouseAppointMyAppointmentClick implements View.OnClickListener {
	
	HouseAppointMyAppointmentClick(HouseAppointTimeF3 fragment) {
		this.fragment = fragment;
	}

	final HouseAppointTimeF3 fragment;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				MyAppointmentActivity.class);
		fragment.startActivity(intent);
		fragment.getActivity().finish();
		
	}
}
