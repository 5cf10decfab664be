/*
 * Gson type token for List<HouseComment>, keeping the element type at runtime; the fragment field
 * is only stored.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseComment;

import java.util.List;

class HouseCommentListTypeToken extends TypeToken<List<HouseComment>> {
	HouseCommentListTypeToken(HouseInfoFragment fragment) {
		this.fragment = fragment;
	}

	final HouseInfoFragment fragment;
}
