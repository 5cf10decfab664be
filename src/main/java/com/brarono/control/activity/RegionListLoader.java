/*
 * Fills the city list with sub-regions from a task's reply. It parses the payload through
 * RegionCache and puts a 不限 entry with id -1 at index 0. It then sets the adapter and attaches the
 * listener that saves the tapped region.
 */
package com.brarono.control.activity;

import com.brarono.model.data.RegionCache;
import com.brarono.model.entity.Region;
import com.brarono.net.request.Task;
import com.brarono.view.custom.adapter.LeftAlignedTextAdapter;

import java.util.List;

class RegionListLoader implements Runnable
{
	final CityChose cityChose;
    final Task response;
    RegionListLoader(CityChose cf0,Task b_)
    {
    	cityChose=cf0;
    	response=b_;
    }
	@Override
	public void run() 
	{
		List<Region> regions = RegionCache.getInstance().parseRegions(response.getPayload().toString());
		Region region = new Region();
		region.setContent("不限");
		region.setId(-1);
		// Inserting at index 0 shifts each parsed region down one row; for example, a reply of [A,
		// B] shows as [不限, A, B].
		regions.add(0, region);
		LeftAlignedTextAdapter adapter = new LeftAlignedTextAdapter(regions,
				cityChose.getBaseContext());
		cityChose.cityList.setAdapter(adapter);
		cityChose.cityList.setOnItemClickListener(new RegionItemClickListener(RegionListLoader.this));
	}
}
