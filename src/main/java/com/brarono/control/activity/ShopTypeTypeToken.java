/*
 * A TypeToken subclass that keeps Response<List<ShopTypeEntity>> at runtime, so Gson can parse the
 * industry category reply.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class ShopTypeTypeToken extends TypeToken<Response<List<ShopTypeEntity>>>
{
	final IndustryCategoryLoader parent;
	ShopTypeTypeToken(IndustryCategoryLoader df1)
	{
		super();
		parent=df1;
	}
}
