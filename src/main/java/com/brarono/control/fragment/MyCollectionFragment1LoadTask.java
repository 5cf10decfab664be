/*
 * Parses a finished request's payload into a list of HouseEntity and binds it to
 * MyCollectionFragment1's list view. It changes views, so it must run on the UI thread.
 */
package com.brarono.control.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;
import com.brarono.view.custom.adapter.HouseEntityAdapter;

import java.util.List;

class MyCollectionFragment1LoadTask implements Runnable {

    final MyCollectionFragment1 fragment;
    final Task result;

    MyCollectionFragment1LoadTask(MyCollectionFragment1 fragment, Task result) {
        super();
        this.fragment = fragment;
        this.result = result;
    }

    public void run() {
        TypeToken<Response<List<HouseEntity>>> typeToken = new MyCollectionFragment1TypeToken(this);
        // The subclassed type token gives Gson the full generic type, so response.data comes back
        // as a typed list.
        Response<List<HouseEntity>> response = (Response<List<HouseEntity>>)new Gson().fromJson(
                this.result.getPayload().toString(), typeToken.getType());
        // houses is replaced even when the reply holds null or an empty list. In that case no new
        // adapter is set, and the previous adapter stays on the list view.
        fragment.houses = response.data;
        if (fragment.houses != null && fragment.houses.size() >= 1) {
            fragment.adapter = new HouseEntityAdapter(fragment.houses, fragment.getActivity(),
                    SddApplication.getImageLoader(), 2723);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
