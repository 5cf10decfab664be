/*
 * Rebuilds the map's house markers from a request payload. It empties the house list and clears
 * everything on the map, parses the payload into a Response of houses, then creates one marker per
 * house, named by house name.
 */
package com.brarono.control.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.List;

class HouseListLoader implements Runnable {

    final HouseMapActivity activity;
    final Task result;

    HouseListLoader(HouseMapActivity activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // Both clears run before parsing, so old markers never linger, even when the response is
        // empty.
        activity.houseList.clear();
        activity.mapView.getMap().clear();

        TypeToken<Response<List<HouseEntity>>> token = new HouseEntityTypeToken(this);
        Gson gson = new Gson();
        Response<List<HouseEntity>> res = gson.fromJson(result.getPayload().toString(), token.getType());
        // When the response or its data is null, the emptied list is kept and no markers are
        // drawn.
        if (res != null && res.data != null) {
            activity.houseList = res.data;
        }

        for (int i = 0; i < activity.houseList.size(); i++) {
            activity.createMarker(activity.houseList.get(i).getHouseName(), activity.houseList.get(i));
        }
    }
}
