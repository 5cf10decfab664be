/*
 * Gson type token for a single HouseEntity; the fragment reference is only stored.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;

class HouseEntityTypeToken extends TypeToken<HouseEntity> {
	HouseEntityTypeToken(HouseInfoFragment fragment) {
		this.fragment = fragment;
	}

	final HouseInfoFragment fragment;
}
