/*
 * Hosts the customer list fragment declared in the layout and opens a house detail screen when a
 * list item is tapped. The fragment reports taps through the OnHouseItemClickListener interface
 * this activity implements. onHouseItemClick then starts HouseInfoActivity with the tapped
 * HouseEntity under "houseentity".
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brarono.control.fragment.CustomersList;
import com.brarono.model.entity.HouseEntity;

import jofly.sdd.personal.R;

/**
 * 所有顾客页面
 * 
 *
 */
public class CustomersActivity extends BaseActivity implements CustomersList.OnHouseItemClickListener{
	FragmentManager fragmentManager;
	Fragment customersFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers);
		fragmentManager = getSupportFragmentManager(); 
		fragmentManager.beginTransaction();
		// Looked up by id in the layout set just above, so setContentView must run first. The
		// result is null if the layout has no fragment with that id.
		customersFragment = fragmentManager.findFragmentById (R.id.activity_customers_customerslist );

	}

	@Override
	public void onHouseItemClick(HouseEntity item) {
		Intent intent = new Intent(CustomersActivity.this,HouseInfoActivity.class);
		intent.putExtra("houseentity", item);
		startActivity(intent);
	}

}
