/*
 * Builds the hot-city grid from a region list reply. It resets the activity's city names and
 * parses the payload with Gson. It then shows 全国 followed by at most the first two parsed region
 * names, so the grid never holds more than three entries.
 */
package com.brarono.control.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析获取的地区数据
 *
 */
class RegionListParser implements Runnable
{
	final CityChose cityChose;
    final Task response;
	RegionListParser(CityChose cf,Task b_)
	{
		cityChose=cf;
		response=b_;
	}
	@Override
	public void run() 
	{
		 cityChose.cities=new ArrayList<String>();
		 TypeToken<Response<List<Region>>> tk=new RegionListTypeToken(this);
		 Gson gson=new Gson();
		 Response<List<Region>> reg=gson.fromJson((String)response.getPayload().toString(),tk.getType());
		 List<Region> regionList=reg.data;
		 
		 Region region0=new Region();
		 region0.setRegionId(0);
		 region0.setRegionName("全国");
		 
		 cityChose.cities.add(region0.getRegionName());
		 // The i < 2 bound caps the list. A reply of five regions gives [全国, R0, R1]; a reply of
		 // one region gives [全国, R0].
		 for(int i=0;i<regionList.size() && i < 2;i ++)
			 cityChose.cities.add(regionList.get(i).getRegionName());
		 cityChose.hotCityGrid.setAdapter(cityChose.new CityAdapter());   
	}
}
