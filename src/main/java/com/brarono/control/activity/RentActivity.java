/*
 * Hosts the rent screen: after inflating its layout it keeps the fragment manager and the
 * rent-list fragment declared in that layout, and it takes that fragment's house-item click
 * interface.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brarono.control.fragment.RentList;

import jofly.sdd.personal.R;

public class RentActivity extends BaseActivity implements
		RentList.OnHouseItemClickListener {
	FragmentManager fragmentManager;
	Fragment rentListFragment;
	private int selectedIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent);
		// The lookup has to follow setContentView, because the fragment only exists once the
		// layout has been inflated.
		fragmentManager = getSupportFragmentManager();
		rentListFragment = fragmentManager
				.findFragmentById(R.id.activity_rent_rentlist);
	}
}
