/*
 * Gson type token for List<HouseConsultant>, keeping the element type at runtime; the fragment
 * field is only stored.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseConsultant;

import java.util.List;

class HouseConsultantListTypeToken extends TypeToken<List<HouseConsultant>> {
	HouseConsultantListTypeToken(HouseInfoFragment fragment) {
		this.fragment = fragment;
	}

	final HouseInfoFragment fragment;
}
