/*
 * Gson type token for List<DynamicEntity>, kept at runtime by subclassing; the fragment field is
 * only held.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.DynamicEntity;

import java.util.List;

class DynamicListTypeToken extends TypeToken<List<DynamicEntity>>{
	DynamicListTypeToken(HouseInfoFragment fragment){
		this.fragment = fragment;
	}
	final HouseInfoFragment fragment;
}
