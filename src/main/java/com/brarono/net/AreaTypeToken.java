/*
 * Gson type token for a Response holding a List of ShopTypeEntity, used by
 * NetDataInitializer.onAdded to parse the kind-87 reply.
 */
package com.brarono.net;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

class AreaTypeToken extends TypeToken<Response<List<ShopTypeEntity>>> {
	final NetDataInitializer owner;

	AreaTypeToken(NetDataInitializer owner) {
		this.owner = owner;
	}
}
