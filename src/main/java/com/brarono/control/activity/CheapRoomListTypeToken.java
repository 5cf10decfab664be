/*
 * Carries the generic type Response<List<CheapRoomEntity>> for Gson. Subclassing TypeToken keeps
 * the type argument, so getType() gives LoadHouseAndCheapRoomsTask the full parameterized type.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class CheapRoomListTypeToken extends TypeToken<Response<List<CheapRoomEntity>>> {


		private final LoadHouseAndCheapRoomsTask owner;


		CheapRoomListTypeToken(LoadHouseAndCheapRoomsTask loadHouseAndCheapRoomsTask) {
			super();
			this.owner = loadHouseAndCheapRoomsTask;

		}
	}
