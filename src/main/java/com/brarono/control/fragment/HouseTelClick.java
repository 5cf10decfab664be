/*
 * Hands the house's phone number and extension to AppUtil.confirmCall with the fragment's activity
 * as context.
 */
package com.brarono.control.fragment;

import android.view.View;

import com.brarono.tools.AppUtil;

class HouseTelClick implements View.OnClickListener{
	HouseTelClick(HouseInfoFragment fragment){
		this.fragment = fragment;
	}
	
	final HouseInfoFragment fragment;

	@Override
	public void onClick(View v) {
		 AppUtil.confirmCall(fragment.house.getTel(),fragment.house.getTelExtra(),
	                fragment.getActivity());
		
	}

}
