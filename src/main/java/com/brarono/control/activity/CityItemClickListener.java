/*
 * Handles a tap in the city list by asking the server to save the chosen region name. CityChose is
 * the request's listener, so it receives the reply, and the loading dialog is shown while the
 * request runs.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class CityItemClickListener implements AdapterView.OnItemClickListener
{
	final CityChose cityChose;
	CityItemClickListener(CityChose cf0)
	{
		cityChose=cf0;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
    	Map<String,Object> pms=new HashMap<String,Object>();
    	// Row 0 always sends the fixed name 中国 rather than its adapter item. Any other row sends
    	// its adapter item as the name; for example, row 3 sends whatever getItemAtPosition(3)
    	// returns.
    	if(position==0)
    	{
    		pms.put("regionName", "中国");
    	}       		
		else
    	    pms.put("regionName", parent.getItemAtPosition(position));
    	MapRequest req=new MapRequest("http://www.app-server.example/user_mobile/region/saveCity.do",pms);
    	req.setListener(cityChose);                    	
    	// Event code 552 is the same code that the region row and region tag listeners use for
    	// this save request.
    	TaskEvent evt=new TaskEvent(552,req);
	    TaskQueue.getInstance().enqueue(evt);
	    cityChose.showLoadingDialog(true);
	}
}
