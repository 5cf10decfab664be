/*
 * Selects tab 2 of the appointment fragment on click, calling updateTabs only when the tab
 * actually changes.
 */
package com.brarono.control.fragment;

import android.view.View;

class AppointmentTabTwoClick implements View.OnClickListener {

	AppointmentTabTwoClick(AppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final AppointmentFragment fragment;
	
	@Override
	public void onClick(View v) {
		if (fragment.tabType != 2) {
			fragment.tabType = 2;
			fragment.updateTabs();
		}
		
	}

}
