/*
 * Saves the located city when the GPS label is tapped, by queuing a kind 552 request whose reply
 * lands in the chooser's onAdded.
 */
package com.brarono.control.filter;

import android.view.View;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class GpsCityClickListener implements View.OnClickListener {

	final CityChooser owner;

	GpsCityClickListener(CityChooser owner) {
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {
		// The tag is set only once onReceiveLocation has a city, so a tap before any fix does
		// nothing.
		if(v.getTag() == null)return;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("regionName", v.getTag().toString());
		MapRequest request = new MapRequest("http://www.realty.example/user_mobile/region/saveCity.do", params);
		request.setListener(owner);
		TaskEvent event = new TaskEvent(552,
				request);
		TaskQueue.getInstance().enqueue(event);
	}
}
