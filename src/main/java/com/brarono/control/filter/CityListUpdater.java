/*
 * Runs on the UI thread to fill the city list from a kind 550 reply: it parses the payload through
 * RegionCache and puts an extra row with id -1 first. It then attaches a LeftAlignedTextAdapter
 * and a CityItemClickListener.
 */
package com.brarono.control.filter;

import com.brarono.model.data.RegionCache;
import com.brarono.model.entity.Region;
import com.brarono.net.request.Task;
import com.brarono.view.custom.adapter.LeftAlignedTextAdapter;

import java.util.List;

class CityListUpdater implements Runnable {

	final CityChooser owner;

	final Task response;

	CityListUpdater(CityChooser owner,Task response) {
		this.owner=owner;
		this.response=response;
	}

	@Override
	public void run() {
		List<Region> regionList = RegionCache.getInstance().parseRegions(
				response.getPayload().toString());
		Region all = new Region();
		all.setContent("不限");
		all.setId(-1);
		regionList.add(0, all);
		LeftAlignedTextAdapter adapter = new LeftAlignedTextAdapter(
				regionList, owner.activity.getBaseContext());

		owner.cityList.setAdapter(adapter);
		// Each reply installs a new listener that holds this updater, so it can reach the owner.
		owner.cityList
				.setOnItemClickListener(new CityItemClickListener(this));
	}
}
