/*
 * A named TypeToken subclass keeps the generic type Response<List<Region>> for Gson in
 * HotCityUpdater.
 */
package com.brarono.control.filter;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;

import java.util.List;

class RegionListToken extends TypeToken<Response<List<Region>>>{
	final HotCityUpdater outerTask;

	RegionListToken(HotCityUpdater ts) {
		super();
		this.outerTask=ts;
	}
}
