/*
 * Handles taps on region tags by saving the tag's text as the chosen region. It uses event code
 * 552 like the list listeners, with CityChose receiving the reply.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

class RegionTagClickListener implements View.OnClickListener
{
	final CityChose cityChose;
	RegionTagClickListener(CityChose cf)
	{
		cityChose=cf;
	}
	@Override
	public void onClick(View v)
	{
		// A view with no tag is ignored, so clicking it sends no request.
		if (v.getTag() != null)
		{
			// 拿到名称
			Map<String, Object> pms = new HashMap<String, Object>();
			pms.put("regionName", v.getTag().toString());
			MapRequest req = new MapRequest("http://www.app-server.example/user_mobile/region/saveCity.do",
					pms);
			req.setListener(cityChose);	
			TaskEvent evt = new TaskEvent(
					552, req);
			TaskQueue.getInstance().enqueue(evt);
		}
	}
}
