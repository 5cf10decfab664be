/*
 * Opens the shop info screen for the ShopItem stored as the clicked view's tag; the tag must be a
 * ShopItem or null, else the cast throws.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;

import com.brarono.control.activity.ShopinfoActivity;
import com.brarono.model.entity.ShopItem;

class ShopItemClickListener2 implements View.OnClickListener {

	ShopItemClickListener2(HouseInfoFragment fragment) {
		this.fragment = fragment;
	}
	final HouseInfoFragment fragment;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ShopinfoActivity.class);
		intent.putExtra("item", (ShopItem)v.getTag());
		fragment.startActivity(intent);
	}

}
