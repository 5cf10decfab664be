/*
 * Parses a search task's payload as a list of houses and, on success, swaps it into the activity's
 * searchResults and tells the result adapter to redraw.
 */
package com.brarono.control.activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.List;

class HomeSearchHistoryRunnable implements Runnable {

    final HomeSearchActivity activity;
    final Task apiResponse;

    HomeSearchHistoryRunnable(HomeSearchActivity activity, Task apiResponse) {
        this.activity = activity;
        this.apiResponse = apiResponse;
    }

    @Override
    public void run() {
        TypeToken<Response<List<HouseEntity>>> token = new HomeSearchHouseListToken(this);
        Gson gson = new Gson();
        Response<List<HouseEntity>> response;
        try {
            response = gson.fromJson(apiResponse.getPayload().toString(), token.getType());
        } catch (JsonParseException e) {
            return;
        }
        // Gson gives null for an empty payload, which also keeps the old results.
        if (response == null) {
            return;
        }
        activity.searchResults = response.data;
        // notifyDataSetChanged follows the swap, so the list view redraws from its adapter.
        activity.resultAdapter.notifyDataSetChanged();
    }
}
