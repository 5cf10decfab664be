/*
 * Handles a tap in the city list by queuing a save-city request (kind 552), whose reply returns to
 * the chooser's onAdded. The chooser is reached through the CityListUpdater that attached this
 * listener.
 */
package com.brarono.control.filter;

import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.request.TaskQueue;
import com.brarono.model.entity.Region;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final CityListUpdater parent;

	CityItemClickListener(CityListUpdater parent) {
		this.parent=parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map<String, Object> params = new HashMap<String, Object>();
		// "no limit" saves the selected province itself
		if (((Region) parent.getItemAtPosition(position)).getRegionName().equals("不限")) {
			// The AdapterView parameter shadows the field, so the updater is reached as
			// this.parent.
			params.put("regionName",
					((CityChooser)this.parent.owner).selectedProvince);
		} else {
			params.put("regionName", ((Region) parent
					.getItemAtPosition(position)).getRegionName());
		}
		MapRequest request = new MapRequest("http://www.realty.example/user_mobile/region/saveCity.do", params);
		// The chooser, not this listener, receives the reply, so the 552 case in onAdded handles
		// it.
		request.setListener(this.parent.owner);
		TaskEvent event = new TaskEvent(552,
				request);
		TaskQueue.getInstance().enqueue(event);
	}
}
