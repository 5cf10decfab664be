/*
 * Gson type token for Response<List<HouseEntity>>, used by HouseListLoadTask to parse search
 * pages; the task reference is only held.
 */
package com.brarono.control.fragment;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseListTypeToken2 extends TypeToken<Response<List<HouseEntity>>> {
	HouseListTypeToken2(HouseListLoadTask task) {
		this.task = task;
	}

	final HouseListLoadTask task;

}
