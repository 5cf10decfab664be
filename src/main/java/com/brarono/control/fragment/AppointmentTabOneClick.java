/*
 * Selects tab 1 of the appointment fragment on click, calling updateTabs only when the tab
 * actually changes.
 */
package com.brarono.control.fragment;

import android.view.View;

class AppointmentTabOneClick implements View.OnClickListener {

	AppointmentTabOneClick(AppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final AppointmentFragment fragment;
	
	@Override
	public void onClick(View v) {
		if (fragment.tabType != 1) {
			fragment.tabType = 1;
			fragment.updateTabs();
		}
		
	}

}
