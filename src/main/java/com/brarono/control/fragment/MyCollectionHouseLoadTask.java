/*
 * Handles the reply for MyCollectionFragment0's house list. It parses the payload with the generic
 * token, shows a toast and closes the activity when status is -2, and otherwise rebinds the list
 * view. Unlike the other two load tasks, it clears the list view's adapter when no houses come
 * back.
 */
package com.brarono.control.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;
import com.brarono.view.custom.adapter.HouseEntityAdapter;

import java.util.List;

class MyCollectionHouseLoadTask implements Runnable {

    final MyCollectionFragment0 fragment;
    final Task result;

    MyCollectionHouseLoadTask(MyCollectionFragment0 loadTaskFragment, Task loadTaskResult) {
        super();
        fragment = loadTaskFragment;
        result = loadTaskResult;
    }

    @Override
    public void run() {
        TypeToken<Response<List<HouseEntity>>> type = new MyCollectionHouseTypeToken(this);

        Response<List<HouseEntity>> response = (Response<List<HouseEntity>>)(new Gson()).fromJson(result.getPayload().toString(), type.getType());
        // Only status -2 is singled out. Any other status, success or not, goes to the rebinding
        // branch and uses response.data as it is.
        if (response.status == -2) {
            Toast.makeText(fragment.getActivity(), "未登录，请先登录", Toast.LENGTH_SHORT).show();
            // finish() ends the host activity, so nothing is rebound on this path.
            fragment.getActivity().finish();
        }
        else {
            // houses is replaced even by a null or empty list. In that case no new adapter is set,
            // and the list view's adapter is cleared.
            fragment.houses = response.data;
            if (fragment.houses != null && fragment.houses.size() >= 1) {
                // A fresh adapter is built for each non-empty reply and set directly, so no
                // separate notifyDataSetChanged call is needed.
                fragment.adapter = new HouseEntityAdapter(fragment.houses, fragment.getActivity(),
                        SddApplication.getImageLoader(), 2721);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.listView.setAdapter(null);
            }
        }

    }
}
