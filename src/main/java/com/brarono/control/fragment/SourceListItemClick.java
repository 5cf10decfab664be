package com.brarono.control.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseEntity;

class SourceListItemClick implements AdapterView.OnItemClickListener {
	
	SourceListItemClick(HouseSourceList sourceList){
		this.sourceList = sourceList;
	}
	
	final HouseSourceList sourceList;
	
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// The adapter item must be a HouseEntity; the list's listener gets it.
		sourceList.listener.onHouseItemClick( 
                (HouseEntity) arg0
                        .getItemAtPosition(arg2));
	}
}
