/*
 * Opens the consultant info screen for the house shown in the fragment, passing the first
 * consultant in the list as the user id along with the fragment's house id.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.ConsultantInfoActivity;

import java.io.Serializable;
import java.util.List;

class ConsultantClickListener implements View.OnClickListener {
	ConsultantClickListener(HouseInfoFragment fragment, List consultants) {
		this.fragment = fragment;
		this.consultants = consultants;
	}

	final List consultants;
	final HouseInfoFragment fragment;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),ConsultantInfoActivity.class);
		// Requires a non-empty list; get(0) throws IndexOutOfBoundsException on an empty one.
		intent.putExtra("userId",((Serializable)consultants.get(0)));
		intent.putExtra("houseId",fragment.house.getHouseId());
		fragment.startActivity(intent);
	}
}
