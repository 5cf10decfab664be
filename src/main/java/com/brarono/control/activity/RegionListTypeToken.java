/*
 * A TypeToken subclass that keeps Response<List<Region>> at runtime, so Gson can parse a region
 * list reply.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Region;
import com.brarono.model.entity.Response;

import java.util.List;

class RegionListTypeToken extends TypeToken<Response<List<Region>>>
{
	final RegionListParser outer;
	RegionListTypeToken(RegionListParser ci)
	{
		super();
		outer=ci;
	}	
}
