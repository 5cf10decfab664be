/*
 * Forwards a tap on a row of the customers list to the list's listener, passing the house shown in
 * that row.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;

class CustomersListItemClickListener implements AdapterView.OnItemClickListener {


	final CustomersList customersList;

	CustomersListItemClickListener(CustomersList customersList){
		this.customersList = customersList;
	}
	@Override
	public void onItemClick(AdapterView<?> task, View view, int position, long id) {
		// The cast expects the adapter to hold HouseEntity items; any other item type throws
		// ClassCastException here.
		this.customersList.listener.onHouseItemClick((HouseEntity)task.getItemAtPosition(position));
		 
	}

}
