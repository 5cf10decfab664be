/*
 * Parses one server reply twice with Gson, once as a list of HouseEntity and once as a list of
 * CheapRoomEntity. It shows both lists in the record list through ToolsChildActivity's
 * HouseListAdapter. The two type-token classes only carry the generic types. It replaces a view's
 * adapter, so it has to run on the UI thread.
 */
package com.brarono.control.activity;

import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.List;

import jofly.sdd.personal.R;

class LoadHouseAndCheapRoomsTask implements
		Runnable {
	final ToolsChildActivity activity;
	final Task response;

	LoadHouseAndCheapRoomsTask(
			ToolsChildActivity activity,
			Task response
	) {
		super();
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		final TypeToken<Response<List<HouseEntity>>> typeToken = new HouseEntityListTypeToken2(
				this);
		final Gson gson = new Gson();
		// Both parses read the same payload text; each reads the data field with its own element
		// type.
		final Response<List<HouseEntity>> map = gson.fromJson(
				this.response.getPayload().toString(), typeToken.getType());

		final TypeToken<Response<List<CheapRoomEntity>>> typeToken1 = new CheapRoomListTypeToken(
				this);
		final Response<List<CheapRoomEntity>> map1 = gson.fromJson(
				this.response.getPayload().toString(), typeToken1.getType());
		// A null or empty house list only shows a short toast. The adapter is still built from
		// map.data and installed, even when map.data is null.
		if (map.data == null || map.data.size() < 1) {
			Toast.makeText(this.activity, "", 0).show();
		}
		final ToolsChildActivity.HouseListAdapter adapter = this.activity.new HouseListAdapter(
				map.data, map1.data);
		final ListView firstTab = (ListView) this.activity
				.findViewById(R.id.activity_record_list);

		firstTab.setAdapter(adapter);
	}
}
