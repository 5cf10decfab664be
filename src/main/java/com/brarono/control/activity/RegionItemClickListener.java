/*
 * Handles a tap in the city list that RegionListLoader fills. It asks the server to save a region
 * name under event code 552, with CityChose as the request's listener.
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

class RegionItemClickListener implements AdapterView.OnItemClickListener
{
	final RegionListLoader parent;
	RegionItemClickListener(RegionListLoader cf)
	{
		parent=cf;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id)
	{
    	Map<String,Object> pms=new HashMap<String,Object>();					
		// When the tapped region's name is 不限, the parent name saved earlier in selectedCityName
		// is sent in its place.
		if(((Region)adapterView.getItemAtPosition(position)).getRegionName().equals("不限"))
		{
			pms.put("regionName",parent.cityChose.selectedCityName);
		}
		else					
    	    pms.put("regionName",((Region)adapterView.getItemAtPosition(position)).getRegionName());
    	MapRequest req=new MapRequest("http://www.app-server.example/user_mobile/region/saveCity.do",pms);
		req.setListener(parent.cityChose);
		TaskEvent evt=new TaskEvent(552,req);
		TaskQueue.getInstance().enqueue(evt);
	}
}
