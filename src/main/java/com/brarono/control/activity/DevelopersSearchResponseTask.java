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
            // the first (unfiltered) load is the full list that an emptied search box shows again
            if (activity.developers.isEmpty()) activity.developers = response.data;
            // the typed text stays the first row after a search; only names not yet shown are added
            for (int i = 0; i < response.data.size(); i++) {
                String name = response.data.get(i).getDevelopersName();
                if (!activity.developerNames.contains(name)) activity.developerNames.add(name);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
