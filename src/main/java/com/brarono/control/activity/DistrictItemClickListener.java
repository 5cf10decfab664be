/*
 * Handles a tap in the district list by requesting that region's child regions from the server.
 * The tapped Region's id is sent as parentId, and the request reports back to CityChose under
 * event code 550. The loading dialog is shown while the request runs.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.Region;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class DistrictItemClickListener implements AdapterView.OnItemClickListener
{
	final CityChose cityChose;	
	DistrictItemClickListener(CityChose cf)
	{
		cityChose=cf;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId)
	{
		int id= ((Region) parent
				.getItemAtPosition(position)).getRegionId();
		Map<String, Object> pms = new HashMap<String, Object>();
		pms.put("parentId", id);
		// The name is kept in selectedCityName because the region row listener sends it in place
		// of a row named 不限.
		cityChose.selectedCityName = ((Region) parent.getItemAtPosition(position))
				.getRegionName();
	    MapRequest req = new MapRequest("http://www.app-server.example/user_mobile/houseRegion/list.do",
				pms);
	    req.setListener(cityChose);	
	    TaskEvent evt = new TaskEvent(550, req);
		TaskQueue.getInstance().enqueue(evt);
		cityChose.showLoadingDialog(true);
	}
}
