/*
 * Saves the tapped hot city by queuing a kind 552 request for the chooser and showing the loading
 * dialog, which onAdded closes.
 */
package com.brarono.control.filter;

import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class HotCityClickListener implements AdapterView.OnItemClickListener {
	final CityChooser owner;
	HotCityClickListener(final CityChooser owner){
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Map<String, Object> params = new HashMap<String, Object>();
		// the first entry stands for the whole country
		if(position == 0){
			// Position 0 is the entry HotCityUpdater adds before the server's cities, so it maps
			// to a fixed name rather than to its grid label.
			params.put("regionName", "中国");
		}else{
			// HotCityAdapter.getItem returns the label string itself, so that label is sent as
			// regionName.
			params.put("regionName", parent.getItemAtPosition(position));
		}
		MapRequest request = new MapRequest("http://www.realty.example/user_mobile/region/saveCity.do",params);
		request.setListener(owner);
		TaskEvent event = new TaskEvent(552,request);
		TaskQueue.getInstance().enqueue(event);
		owner.activity.showSloadingDialog(true);
	}
}
