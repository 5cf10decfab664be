/*
 * In view mode 1 the back click finishes the activity; in any other mode it first returns to mode
 * 1.
 */
package com.brarono.control.fragment;

import android.view.View;

class HouseInfoBackClick implements View.OnClickListener {

	HouseInfoBackClick(HouseInfoFragment fragment) {
		this.fragment = fragment;
	}

	final HouseInfoFragment fragment;

	@Override
	public void onClick(View v) {
		if (fragment.getViewMode() == 1) {
			fragment.getActivity().finish();
		} else {
			fragment.switchView(1);
		}

	}
}
