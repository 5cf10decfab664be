package com.brarono.control.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.DeveloperSimpleEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

import java.util.List;

class DevelopersSearchResponseTask implements Runnable {
    final DevelopersSearchActivity activity;
    final Task result;

    DevelopersSearchResponseTask(DevelopersSearchActivity activity, Task result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        TypeToken<Response<List<DeveloperSimpleEntity>>> list =
                new DeveloperSimpleListToken(this);
        Gson stringGson = new Gson();
        Response<List<DeveloperSimpleEntity>> response =
                stringGson.fromJson(result.getPayload().toString(), list.getType());
        if (response.data != null) {
            activity.developers = response.data;
            for (int i = 0; i < response.data.size(); i++) {
                activity.developerNames.add(response.data.get(i).getDevelopersName());
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
