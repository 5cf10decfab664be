/*
 * Rebuilds the hot city grid on the UI thread from a kind 551 reply. Gson reads the payload as a
 * Response holding a Region list, and the grid shows a fixed first label followed by at most two
 * server names.
 */
package com.brarono.control.filter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.ArrayList;
import java.util.List;

class HotCityUpdater implements Runnable {

	final CityChooser owner;

	final Task response;

	HotCityUpdater(CityChooser owner, Task response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		owner.regionNames = new ArrayList<String>();
		TypeToken<Response<List<Region>>> token = new RegionListToken(this);
		Response<List<Region>> regionResponse = new Gson().fromJson(response
				.getPayload().toString(), token.getType());
		List<Region> hotList = regionResponse.data;
		Region all = new Region();
		all.setRegionId(0);
		all.setRegionName("全国");
		// With five hot cities from the server the grid shows three labels; with an empty list it
		// shows only this one.
		owner.regionNames.add(all.getRegionName());
		// at most two hot cities after the whole-country entry
		for (int i = 0; i < hotList.size() && i < 2; i++) {
			owner.regionNames.add(hotList.get(i).getRegionName());
		}
		// HotCityAdapter is an inner class of the chooser, so it is created through the owner and
		// reads owner.regionNames.
		owner.hotCityGrid.setAdapter(owner.new HotCityAdapter());
	}
}
