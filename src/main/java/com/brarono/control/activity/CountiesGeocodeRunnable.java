/*
 * Turns a county list payload into geocode requests for the map. It clears the map and parses the
 * payload into Response<List<HouseMapCountiesDTO>>. It stores the data on the activity and asks
 * the map SDK to geocode each county name within the activity's region. Results arrive
 * asynchronously through the activity, which is registered as each coder's listener.
 */
package com.brarono.control.activity;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseMapCountiesDTO;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.List;

class CountiesGeocodeRunnable implements Runnable {
    final HouseMapActivity activity;
    final Task result;

    CountiesGeocodeRunnable(HouseMapActivity activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.mapView.getMap().clear();
        TypeToken<Response<List<HouseMapCountiesDTO>>> typeToken = new HouseCountiesTypeToken(this);
        Gson gson = new Gson();
        Response<List<HouseMapCountiesDTO>> respone = gson.fromJson(
                result.getPayload().toString(),
                typeToken.getType());
        // If parsing yields null or no data, the earlier countiesList is kept and geocoded again.
        if (respone != null && respone.data != null) {
            activity.countiesList = respone.data;
        }
        for (int i = 0; i < activity.countiesList.size(); i++) {
            GeoCoder coder = GeoCoder.newInstance();
            coder.setOnGetGeoCodeResultListener(activity);
            // Counties without a name get a coder but no geocode request.
            if (activity.countiesList.get(i).getCountiesName() != null) {
                coder.geocode(new GeoCodeOption().city(
                        activity.regionName).address(
                        activity.countiesList.get(i).getCountiesName()));
            }
        }
    }
}
