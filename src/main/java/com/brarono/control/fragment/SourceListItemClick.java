/*
 * Forwards a list item click to the source list's listener as the HouseEntity the adapter holds at
 * that position; any other item type makes the cast throw.
 */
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		sourceList.listener.onHouseItemClick( 
                (HouseEntity) parent
                        .getItemAtPosition(position));
	}
}
