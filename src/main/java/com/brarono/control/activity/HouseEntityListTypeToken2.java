/*
 * Carries the generic type Response<List<HouseEntity>> for Gson. Subclassing TypeToken keeps the
 * type argument, so getType() gives LoadHouseAndCheapRoomsTask the full parameterized type.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;

import java.util.List;

class HouseEntityListTypeToken2 extends TypeToken<Response<List<HouseEntity>>> {


		private final LoadHouseAndCheapRoomsTask owner;


		HouseEntityListTypeToken2(LoadHouseAndCheapRoomsTask loadHouseAndCheapRoomsTask) {
			super();
			this.owner = loadHouseAndCheapRoomsTask;

		}
	}
