package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ShopItem;

/**
 * Type token for reading one ShopItem with Gson.
 */
class ShopItemTypeToken extends TypeToken<ShopItem> {
	ShopItemTypeToken(HouseInfoFragment fragment) {
		this.fragment = fragment;
	}

	final HouseInfoFragment fragment;
}
