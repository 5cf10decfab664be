/*
 * Gson type token for List<HouseModel>; the fragment field is only stored.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseModel;

import java.util.List;

class HouseModelListTypeToken extends TypeToken<List<HouseModel>> {
	HouseModelListTypeToken(HouseInfoFragment fragment) {
		this.fragment = fragment;
	}

	final HouseInfoFragment fragment;
}
