/*
 * Loads the cities of a tapped province. It records the province name on the chooser, queues a
 * kind 550 request with the province's regionId as parentId, and shows the loading dialog.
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

class ProvinceClickListener implements AdapterView.OnItemClickListener {

	final CityChooser owner;

	ProvinceClickListener(CityChooser owner) {
		this.owner=owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int currentRegionId = ((Region) parent.getItemAtPosition(position))
				.getRegionId();
		Map<String, Object> params = new HashMap<String, Object>();
		// The province's own id becomes the parentId, the same parameter loadRegions sends as 1
		// for the province list.
		params.put("parentId", currentRegionId);
		((CityChooser)this.owner).selectedProvince = ((Region) parent
				.getItemAtPosition(position)).getRegionName();
		// selectedProvince is set before the reply arrives, so CityItemClickListener can fall back
		// to it.
		MapRequest request = new MapRequest("http://www.realty.example/user_mobile/houseRegion/list.do",
				params);
		request.setListener(owner);
		TaskEvent event = new TaskEvent(550,request);
		TaskQueue.getInstance().enqueue(event);
		owner.activity.showSloadingDialog(true);
	}
}
