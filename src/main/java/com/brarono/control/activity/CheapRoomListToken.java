/*
 * Gson TypeToken subclass capturing Response<List<CheapRoomEntity>>, so a reply parses into a
 * typed list of entries.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.Response;

import java.util.List;

/**
 * 抓取结果的Token类
 */
class CheapRoomListToken extends TypeToken<Response<List<CheapRoomEntity>>> {

	final CheapRoomActivity activity;
	
	CheapRoomListToken(CheapRoomActivity activity){
		this.activity = activity;
	}
}
