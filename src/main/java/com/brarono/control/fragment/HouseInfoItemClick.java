/*
 * Opens the house info screen for the house stored as the clicked view's tag; the tag must be a
 * HouseEntity or null, else the cast throws.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.HouseInfoActivity;
import com.brarono.model.entity.HouseEntity;

class HouseInfoItemClick implements View.OnClickListener {
	HouseInfoItemClick(HouseInfoFragment fragment){
		this.fragment = fragment;
	}
	final HouseInfoFragment fragment;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), HouseInfoActivity.class);
		intent.putExtra("houseentity", (HouseEntity)v.getTag());
		fragment.startActivity(intent);
	}
}
