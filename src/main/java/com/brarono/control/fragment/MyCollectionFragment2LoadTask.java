/*
 * Parses a finished request's payload into a list of HouseEntity and binds it to
 * MyCollectionFragment2's list view. It changes views, so it must run on the UI thread.
 */
package com.brarono.control.fragment;

import com.google.gson.Gson;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;
import com.brarono.view.custom.adapter.HouseEntityAdapter;

import java.util.List;

class MyCollectionFragment2LoadTask implements Runnable {

    final MyCollectionFragment2 fragment;
    final Task result;

    MyCollectionFragment2LoadTask(MyCollectionFragment2 fragment, Task result) {
        super();
        this.fragment = fragment;
        this.result = result;
    }

    public void run() {
        MyCollectionFragment2TypeToken typeToken = new MyCollectionFragment2TypeToken(this);
        // The subclassed type token gives Gson the full generic type, so response.data comes back
        // as a typed list.
        Response<List<HouseEntity>> response = (Response<List<HouseEntity>>)new Gson().fromJson(
                this.result.getPayload().toString(), typeToken.getType());
        // houses is replaced even by null or an empty list. Then no adapter is built, and the list
        // view keeps its previous adapter.
        fragment.houses = response.data;
        if (fragment.houses != null && fragment.houses.size() >= 1) {
            fragment.adapter = new HouseEntityAdapter(fragment.houses, fragment.getActivity(),
                    SddApplication.getImageLoader(), 2722);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
